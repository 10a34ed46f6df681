/*
 * Hosts a screen that shows one material category (stickers, filters, transitions, music, GIFs,
 * text templates, collections or local material) in a view pager, picked by extras on the starting
 * intent. setupViews reads those extras, sets the toolbar title and back arrow, then attaches
 * CategoryPagerAdapter and jumps to the requested page. The adapter builds each page's fragment
 * from its position and reads the activity's categoryType when it builds the GIF page.
 */
package com.belvotor.videoedit.vlogmaker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.fragment.LocalMaterialFragment;
import com.belvotor.videoedit.vlogmaker.fragment.TransitionListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.GiphyFragment;
import com.belvotor.videoedit.vlogmaker.fragment.FilterListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.TextTemplateFragment;
import com.belvotor.videoedit.vlogmaker.fragment.MusicListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.StickerListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.MaterialCollectionFragment;
import com.belvotor.videoedit.vlogmaker.tool.MyViewPager;
import com.umeng.analytics.MobclickAgent;

public class MaterialCategorySettingActivity extends BaseActivity {
   /**
    * Eight pages, matching the cases 0 to 7 handled in getItem.
    */
   private int pageCount = 8;
   private Toolbar toolbar;
   private MyViewPager viewPager;
   /**
    * Page to open; index 4 is the GIF page in the adapter.
    */
   private int categoryIndex;
   /**
    * Passed to the GIF fragment and used to pick which analytics event is logged.
    */
   private int categoryType = 0;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_material_list);
      this.setupViews();
   }

   private void setupViews() {
      this.toolbar = this.findViewById(R.id.toolbar);
      Bundle bundle = this.getIntent().getExtras();
      // Both extras default to 0 when absent, which opens the sticker page in the first mode.
      this.categoryIndex = bundle.getInt("categoryIndex", 0);
      this.categoryType = bundle.getInt("category_type", 0);
      this.viewPager = this.findViewById(R.id.viewpager);
      // Only the GIF page opened with type 1 is titled as music history; for example index 4 with
      // type 0, or index 3 with type 1, is titled as manage.
      if(this.categoryIndex == 4 && this.categoryType == 1) {
         this.toolbar.setTitle(this.getString(R.string.music_history));
      } else {
         this.toolbar.setTitle(this.getString(R.string.manage));
      }

      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.toolbar.setNavigationIcon(R.drawable.ic_back_black);
      CategoryPagerAdapter adapter = new CategoryPagerAdapter(this.getSupportFragmentManager());
      this.viewPager.setAdapter(adapter);
      // Paging by the user is turned off, then the pager is moved to the page named by the intent.
      this.viewPager.setCanScroll(false);
      this.viewPager.setCurrentItem(this.categoryIndex);
   }

   @Override
   public void onBackPressed() {
      // Back closes the activity outright rather than stepping back through any pager or fragment
      // history.
      this.finish();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      boolean handled = false;
      // Tapping the Up arrow, turned on in setupViews, leaves the screen just as Back does.
      if(menuItem.getItemId() == android.R.id.home) {
         this.onBackPressed();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(menuItem);
      }

      return handled;
   }

   /**
    * Maps each pager position to a newly built fragment; the base adapter keeps fragments it has
    * created in the fragment manager and asks getItem again only when none is held for that
    * position.
    */
   class CategoryPagerAdapter extends FragmentPagerAdapter {
      public CategoryPagerAdapter(FragmentManager fragmentManager) {
         super(fragmentManager);
      }

      @Override
      public Fragment getItem(int position) {
         // A position outside 0 to 7 returns null, which getCount keeps from being requested.
         Fragment fragment = null;
         switch(position) {
         case 0:
            fragment = new StickerListFragment(MaterialCategorySettingActivity.this, 1);
            break;
         case 1:
            fragment = FilterListFragment.newInstance(MaterialCategorySettingActivity.this, 0);
            break;
         case 2:
            fragment = new TransitionListFragment(MaterialCategorySettingActivity.this, 0);
            break;
         case 3:
            fragment = new MusicListFragment(MaterialCategorySettingActivity.this, 0);
            break;
         case 4:
            // The event is logged only when the GIF page's fragment is built, with type 0 and any
            // other type told apart.
            if(MaterialCategorySettingActivity.this.categoryType == 0) {
               MobclickAgent.onEvent(MaterialCategorySettingActivity.this, "MATERIAL_GIPHY_GO_SETTING");
            } else {
               MobclickAgent.onEvent(MaterialCategorySettingActivity.this, "MATERIAL_GIPHY_GO_SETTING_EDITOR");
            }
            fragment = new GiphyFragment(MaterialCategorySettingActivity.this, MaterialCategorySettingActivity.this.categoryType);
            break;
         case 5:
            fragment = new TextTemplateFragment(MaterialCategorySettingActivity.this, 0);
            break;
         case 6:
            fragment = MaterialCollectionFragment.newInstance(MaterialCategorySettingActivity.this, 0);
            break;
         case 7:
            fragment = new LocalMaterialFragment(MaterialCategorySettingActivity.this, 1);
         }

         return fragment;
      }

      @Override
      public int getCount() {
         // Must stay in step with the cases in getItem.
         return MaterialCategorySettingActivity.this.pageCount;
      }

      @Override
      public int getItemPosition(Object object) {
         // Defers to the base adapter's default, which treats existing pages as unchanged.
         return super.getItemPosition(object);
      }
   }
}
