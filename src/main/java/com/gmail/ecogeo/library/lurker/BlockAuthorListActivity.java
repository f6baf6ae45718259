/*
 * Shows the stored list of blocked authors and offers to delete them all. onCreate builds the
 * RecyclerView with the adapter and an empty-state view, loads the store's entries, reverses them
 * and copies them into the adapter. If loading fails, the error is logged and shown, and the list
 * stays empty. The delete-all menu item opens a confirmation whose action is passed to an
 * ActionDispatcher.
 */
package com.gmail.ecogeo.library.lurker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockAuthorHost;
import app.block.BlockedAuthor;
import app.block.BlockedAuthorStore;
import app.common.ConfirmDialog;
import app.dispatch.ActionDispatcher;
import app.lurker.ui.BlockAuthorAdapter;
import app.lurker.ui.HiltBlockAuthorListActivity;
import app.ui.RecyclerViewBuilder;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class BlockAuthorListActivity extends HiltBlockAuthorListActivity implements BlockAuthorHost {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public BlockAuthorAdapter adapter;
    public TextView emptyText;
    /**
     * Not assigned in this class; it must be set before onCreate calls load().
     */
    public BlockedAuthorStore blockAuthorRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_author);
        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.eco_txt_empty_list);
        setToolbarTitle(R.string.title_block_author);

        this.adapter = new BlockAuthorAdapter(this, this /*host*/);
        RecyclerViewBuilder builder = RecyclerViewBuilder.create(this, recyclerView);
        builder.dividerEnabled = true;
        builder.adapter = adapter;
        builder.emptyView = emptyText;
        // All builder fields are set before apply(), which wires the adapter, the divider and the
        // empty view to the list.
        builder.apply();

        emptyText.setText(getString(R.string.info_empty_block_author));

        final Context context = getApplicationContext();
        final View recycler = recyclerView;
        List<BlockedAuthor> dataList;
        try {
            dataList = blockAuthorRepository.load();
            // Reverses the loaded list in place, so the last entry returned by load() is shown at
            // the top.
            Collections.reverse(dataList);
        } catch (IOException e) {
            String errorMsg = context.getString(R.string.eco_fail_loading);
            Log.e("APPLOG", errorMsg, e);
            // Falls back to a Toast when there is no list view to anchor a Snackbar to.
            if (recycler == null) {
                Toast.makeText(context, R.string.eco_fail_loading, Toast.LENGTH_LONG).show();
            } else {
                Snackbar.make(recycler, recycler.getResources().getText(R.string.eco_fail_loading), Snackbar.LENGTH_LONG)
                        .show();
            }
            // Returning here leaves the adapter with no items, so the empty view applies.
            return;
        }
        if (dataList != null) {
            // Clearing before addAll replaces the adapter contents instead of appending to them;
            // notifyDataSetChanged then redraws every row.
            this.adapter.items.clear();
            this.adapter.items.addAll(dataList);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_block_author_list, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int itemId = item.getItemId();

        if (itemId == R.id.action_delete_all) {
            // Both title and message come from string resources; the confirmed action is handled
            // by ActionDispatcher, not in this class.
            ConfirmDialog.createFromResources(this, R.string.eco_delete_all,
                    R.string.eco_confirm_delete_all, new ActionDispatcher(this)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
