/*
 * Starts the category settings screen under Robolectric with the categoryIndex and category_type
 * extras. It checks the toolbar title, the starting page, the pager with swiping turned off, the
 * class of each page, and the deleting behaviour of the music list. A shadow records the analytics
 * event ids in place of the SDK, so the tests can read what the screen reported. Pages are found
 * by the android:switcher tag.
 */
package com.belvotor.videoedit.vlogmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.fragment.FilterListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.GiphyFragment;
import com.belvotor.videoedit.vlogmaker.fragment.LocalMaterialFragment;
import com.belvotor.videoedit.vlogmaker.fragment.MaterialCollectionFragment;
import com.belvotor.videoedit.vlogmaker.fragment.MusicListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.StickerListFragment;
import com.belvotor.videoedit.vlogmaker.fragment.TextTemplateFragment;
import com.belvotor.videoedit.vlogmaker.fragment.TransitionListFragment;
import com.belvotor.videoedit.vlogmaker.tool.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * instrumentedPackages makes Robolectric load the analytics package through its instrumenting
 * class loader; only then can the shadow replace MobclickAgent's static method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MaterialCategorySettingActivityTest.ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
public class MaterialCategorySettingActivityTest {
    /** Records the analytics events instead of handing them to the SDK. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and shared by every test in the class, so each test that checks it clears it
         * first.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Only this two-argument overload is replaced; any other overload still runs the SDK's own
         * code.
         */
        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add(eventId);
        }
    }

    private MaterialCategorySettingActivity start(int index, int type) {
        // The index chooses the page that opens, and the type, 0 or 1 here, chooses the title and
        // the event.
        Intent intent = new Intent().putExtra("categoryIndex", index).putExtra("category_type", type);
        // setup takes the activity through create, start, post-create, resume and visible before
        // it returns.
        return Robolectric.buildActivity(MaterialCategorySettingActivity.class, intent).setup().get();
    }

    private static String title(MaterialCategorySettingActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static ListFragment page(MaterialCategorySettingActivity activity, int position) {
        return (ListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Test
    public void musicPageListsAndDeletesItsMaterials() throws Exception {
        // Builds what the music page will read: a folder beat that holds track.mp3, and a file
        // calm.mp3, so the list must show 2 entries and deleting must be recursive.
        File music = new File(RuntimeEnvironment.getApplication().getFilesDir(), "material/music");
        assertTrue(new File(music, "beat").mkdirs());
        assertTrue(new File(music, "beat/track.mp3").createNewFile());
        assertTrue(new File(music, "calm.mp3").createNewFile());

        MaterialCategorySettingActivity activity = start(3, 0);
        // Type 0 gives the title Manage, the same title the giphy test expects for type 0.
        assertEquals("Manage", title(activity));
        MyViewPager pager = activity.findViewById(R.id.viewpager);
        // categoryIndex 3 opens position 3, which is the music page in the order that
        // eachPageHoldsItsCategory checks.
        assertEquals(3, pager.getCurrentItem());
        long now = SystemClock.uptimeMillis();
        // A down event is refused, which shows that swiping is turned off on this pager.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        ListFragment musicPage = page(activity, 3);
        assertTrue(musicPage instanceof MusicListFragment);
        // Sorted names put the folder beat before calm.mp3, so beat is item 0.
        assertEquals(2, musicPage.getListAdapter().getCount());
        assertEquals("beat", musicPage.getListAdapter().getItem(0));

        ListView list = musicPage.getListView();
        // Calls the long-press listener directly with a null view; the listener uses only the
        // parent and the position, so this deletes entry 0, beat.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // beat and the track.mp3 inside it are gone, and only calm.mp3 is left on disk.
        assertFalse(new File(music, "beat").exists());
        assertEquals(Arrays.asList("calm.mp3"), Arrays.asList(music.list()));
        // The refresh after deleting set a new adapter, so the count is now 1.
        assertEquals(1, musicPage.getListAdapter().getCount());
        assertEquals("calm.mp3", musicPage.getListAdapter().getItem(0));

        // The home item in the toolbar must finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giphyPageTitleAndEventFollowTheType() {
        // Cleared before each start because the recorded list is static.
        ShadowMobclickAgent.events.clear();
        // On the giphy page, index 4, type 1 gives the title Music history and the _EDITOR event
        // id, while type 0 gives Manage and the plain id.
        assertEquals("Music history", title(start(4, 1)));
        assertEquals(Arrays.asList("MATERIAL_GIPHY_GO_SETTING_EDITOR"), ShadowMobclickAgent.events);

        ShadowMobclickAgent.events.clear();
        assertEquals("Manage", title(start(4, 0)));
        assertEquals(Arrays.asList("MATERIAL_GIPHY_GO_SETTING"), ShadowMobclickAgent.events);
    }

    @Test
    public void eachPageHoldsItsCategory() {
        Class<?>[] categories = {StickerListFragment.class, FilterListFragment.class, TransitionListFragment.class,
                MusicListFragment.class, GiphyFragment.class, TextTemplateFragment.class,
                MaterialCollectionFragment.class, LocalMaterialFragment.class};
        // Starts at page 0 and then moves through all eight positions, since a page far from the
        // current one may not have been created yet.
        MaterialCategorySettingActivity activity = start(0, 0);
        MyViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < categories.length; i++) {
            pager.setCurrentItem(i);
            assertEquals(categories[i], page(activity, i).getClass());
        }
        // getEmptyView is the view that ListFragment shows for an empty list; its text comes from
        // material_empty, which onViewCreated set.
        TextView empty = (TextView) page(activity, 7).getListView().getEmptyView();
        assertEquals(activity.getString(R.string.material_empty), empty.getText().toString());
    }
}
