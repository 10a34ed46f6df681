/*
 * One page of a three-page onboarding pager, showing an image, a title and a subtitle chosen by
 * the page index passed to newInstance. Only the last page registers a receiver for the
 * "EditGuideFragment" broadcast. When that broadcast arrives, the hidden close button fades in,
 * and pressing the button finishes the host activity. The button is hidden again on pause or
 * through hideCloseButton, and only another broadcast shows it again.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.util.PackageUtils;
import com.belvotor.videoedit.vlogmaker.view.RobotoLightTextView;
import com.belvotor.videoedit.vlogmaker.view.RobotoMediumTextView;

public class GuideFragment extends Fragment {
    /**
     * Page count and the valid index range come from this array, so the title and subtitle arrays
     * must be the same length.
     */
    public static int[] guideImages = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03};
    private static int[] titlesZh = {R.string.guide11, R.string.guide21, R.string.guide31};
    private static int[] subtitlesZh = {R.string.guide12, R.string.guide22, R.string.guide32};
    private static int[] titlesEn = {R.string.guide11, R.string.guide21, R.string.guide31};
    private static int[] subtitlesEn = {R.string.guide12, R.string.guide22, R.string.guide32};
    private Button closeButton;
    private Bitmap pageBitmap;
    private int pageIndex;
    private BroadcastReceiver editGuideReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("EditGuideFragment")) {
                // Only the last page reacts, which is index 2 with three images.
                if (pageIndex == guideImages.length - 1) {
                    if (closeButton != null) {
                        AnimationSet animationSet = new AnimationSet(true);
                        // Opacity goes from 0 to 1 over 1000 ms, and the button is made visible
                        // right after the animation starts.
                        AlphaAnimation alpha = new AlphaAnimation(0, 1);
                        alpha.setDuration(1000);
                        animationSet.addAnimation(alpha);
                        closeButton.startAnimation(alpha);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    };

    /**
     * The key argument is ignored; the count is always the image array length, currently 3.
     */
    public static int getPageCount(String key) {
        return guideImages.length;
    }

    /**
     * The page index goes into the arguments bundle, so it survives when the framework recreates
     * the fragment.
     */
    public static GuideFragment newInstance(int page) {

        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);

        fragment.setArguments(args);
        return fragment;
    }

    public GuideFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Defaults to page 0 when no arguments were supplied. An index outside 0..2 fails later
        // with an array index exception in onCreateView.
        pageIndex = 0;

        if (getArguments() != null) {
            pageIndex = getArguments().getInt("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_edit_guide, null);

        ImageView iv = view.findViewById(R.id.func_image);
        RobotoMediumTextView tvFirst = view.findViewById(R.id.tv_content_first);
        RobotoLightTextView tvSecond = view.findViewById(R.id.tv_content_second);
        closeButton = view.findViewById(R.id.bt_close);
        // Starts hidden on every page; only the broadcast can reveal it.
        closeButton.setVisibility(View.GONE);
        int[] guideImageList = null;
        int[] titles = null;
        int[] subtitles = null;

        String language = PackageUtils.getLanguage(getActivity());
        // Any language other than exactly zh-CN takes the en arrays.
        if ("zh-CN".equals(language)) {
            guideImageList = guideImages;
            titles = titlesZh;
            subtitles = subtitlesZh;
        } else {
            guideImageList = guideImages;
            titles = titlesEn;
            subtitles = subtitlesEn;
        }
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // only the last page listens for the broadcast that reveals the close button
        if (pageIndex == guideImages.length - 1) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("EditGuideFragment");
            getActivity().registerReceiver(editGuideReceiver, intentFilter);
        }
        iv.setImageResource(guideImageList[pageIndex]);
        tvFirst.setText(titles[pageIndex]);
        tvSecond.setText(subtitles[pageIndex]);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because of this, returning to the last page leaves the button hidden until the next
        // broadcast.
        if (pageIndex == guideImages.length - 1) {
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pages other than the last never registered the receiver, so the framework throws
        // IllegalArgumentException here, which is caught and printed.
        try {
            getActivity().unregisterReceiver(editGuideReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Lets the host hide the button without waiting for a pause. It does nothing before the view
     * is created because of the null check.
     */
    public void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

}
