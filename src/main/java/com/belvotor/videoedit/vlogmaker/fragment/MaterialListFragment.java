/*
 * Reads the folder's entry names when the view is created and again after every deletion, so the
 * list always matches the disk. A long press deletes the entry through FileUtils.deleteDir and
 * then reads the folder again.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.belvotor.videoedit.vlogmaker.R;
import com.belvotor.videoedit.vlogmaker.util.FileUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the materials of one category stored on the device, the entries of the folder
 * material/&lt;category&gt; in the app's files; a long press on one deletes it.
 */
public class MaterialListFragment extends ListFragment {
    private final String category;

    /**
     * Each category's fragment passes its folder's name from its no-argument constructor, the one
     * that the framework calls when it restores the fragment.
     */
    public MaterialListFragment(String category) {
        this.category = category;
    }

    /**
     * The path is worked out from the activity on every call, so this only works while the
     * fragment is attached, because getActivity is null otherwise.
     */
    private File folder() {
        return new File(getActivity().getFilesDir(), "material/" + category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the list views that super.onViewCreated sets up; the text is shown while the
        // folder is missing or empty.
        setEmptyText(getString(R.string.material_empty));
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is only the entry name, so it is joined to the folder again; a
                // subfolder is removed with everything in it. Returning true consumes the press.
                FileUtils.deleteDir(new File(folder(), (String) parent.getItemAtPosition(position)).getPath());
                refresh();
                return true;
            }
        });
        refresh();
    }

    private void refresh() {
        // list() gives null when the folder does not exist, and that case becomes an empty list.
        String[] names = folder().list();
        if (names == null) {
            names = new String[0];
        }
        // Plain String order, which is case-sensitive: "beat" comes before "calm.mp3", so the
        // folder is at position 0.
        Arrays.sort(names);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
