/*
 * Runs the guide under Robolectric: it checks the first page's image and two texts, moves the
 * pager to position 2, and expects that page's close button to be visible and to finish the
 * activity when clicked.
 */
package com.belvotor.videoedit.vlogmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.tool.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void pagesToTheLastAndCloses() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View first = page(activity, 0);
        ImageView image = first.findViewById(R.id.func_image);
        // getCreatedFromResId tells which drawable resource the image was loaded from, so no
        // bitmaps need to be compared.
        assertEquals(R.drawable.guide_01, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.guide11), ((TextView) first.findViewById(R.id.tv_content_first)).getText().toString());
        assertEquals(activity.getString(R.string.guide12), ((TextView) first.findViewById(R.id.tv_content_second)).getText().toString());

        ((MyViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling the main looper runs the queued work, including delivery of the broadcast that
        // the page listener sent, before the button's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        View close = page(activity, 2).findViewById(R.id.bt_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds a page by the tag that FragmentPagerAdapter gives it; a page that has not been created
     * gives null, and getView then throws a NullPointerException.
     */
    private static View page(GuideActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return fragment.getView();
    }
}
