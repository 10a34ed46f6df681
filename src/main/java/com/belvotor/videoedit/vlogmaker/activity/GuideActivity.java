/*
 * Shows the guide as a pager with one GuideFragment for each position, using a MyViewPager that is
 * built in code, not from a layout. The pager gets its id before the adapter is set. Selecting the
 * last page sends the broadcast.
 */
package com.belvotor.videoedit.vlogmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.fragment.GuideFragment;
import com.belvotor.videoedit.vlogmaker.tool.MyViewPager;

public class GuideActivity extends BaseActivity {
   /**
    * Read once for each activity; the listener compares against pageCount - 1, so with 3 pages the
    * broadcast goes out on position 2.
    */
   private final int pageCount = GuideFragment.getPageCount(null);

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      MyViewPager viewPager = new MyViewPager(this);
      // FragmentPagerAdapter names each page fragment from this id as
      // android:switcher:<id>:<position>, and the tests find pages by that tag.
      viewPager.setId(R.id.viewpager);
      this.setContentView(viewPager);
      viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
         @Override
         public Fragment getItem(int position) {
            return GuideFragment.newInstance(position);
         }

         @Override
         public int getCount() {
            return GuideActivity.this.pageCount;
         }
      });
      // The last page shows its close button when this broadcast arrives.
      viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // Runs every time the last page becomes selected, so going away and coming back sends
            // the broadcast again.
            if(position == GuideActivity.this.pageCount - 1) {
               GuideActivity.this.sendBroadcast(new Intent("EditGuideFragment"));
            }
         }
      });
   }
}
