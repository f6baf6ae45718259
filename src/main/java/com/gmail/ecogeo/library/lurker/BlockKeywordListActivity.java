package com.gmail.ecogeo.library.lurker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockKeywordHost;
import app.block.BlockedKeyword;
import app.block.BlockedKeywordStore;
import app.common.ConfirmDialog;
import util.StringUtils2;
import app.dispatch.ActionDispatcher;
import app.lurker.ui.BaseBlockKeywordActivity;
import app.lurker.ui.BlockKeywordAdapter;
import app.lurker.ui.BlockKeywordEditorActionListener;
import app.lurker.ui.ClickListener;
import app.ui.RecyclerViewBuilder;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Lists blocked keywords, most recently added first, and adds new ones from the text field.
 */
public class BlockKeywordListActivity extends BaseBlockKeywordActivity implements BlockKeywordHost {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public BlockKeywordAdapter adapter;
    public TextView emptyText;
    public TextInputEditText keywordInput;

    public BlockedKeywordStore blockKeywordRepository;

    /**
     * Used by both the add button and the keyboard action. The keyboard is hidden first so it
     * closes even when the input is rejected.
     */
    public final void addKeyword() {
        Context context = keywordInput.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);

        Editable content = keywordInput.getText();
        // Input is trimmed. Blank input is ignored silently, and anything under 2 characters, e.g.
        // "a", puts an error on the field; the message argument must match that limit.
        String value = content.toString().trim();
        if (StringUtils2.isEmpty(value)) {
            return;
        } else if (value.length() < 2) {
            String message = getString(R.string.warn_block_keyword_minlength, 2);
            keywordInput.setError(message);
            return;
        }

        final BlockedKeyword blockEntry = new BlockedKeyword(value);

        final Context appContext = getApplicationContext();
        final View recycler = recyclerView;
        // The keyword is stored before the list changes. A failed write therefore leaves both the
        // field text and the list untouched.
        try {
            blockKeywordRepository.add(blockEntry);
            keywordInput.getText().clear();
        } catch (IOException e) {
            String errorMsg = appContext.getString(R.string.eco_fail_add);
            Log.e("APPLOG", errorMsg, e);
            if (recycler == null) {
                Toast.makeText(appContext, R.string.eco_fail_add, Toast.LENGTH_LONG).show();
            } else {
                Snackbar.make(recycler, recycler.getResources().getText(R.string.eco_fail_add), Snackbar.LENGTH_LONG)
                        .show();
            }
            return;
        }

        // Move an existing equal entry to the top instead of duplicating it
        int existingIndex = adapter.items.indexOf(blockEntry);
        // An equal entry found at, say, index 3 is removed and the keyword reinserted at 0. This
        // keeps one row per keyword, with separate notifications for removal and insertion.
        if (existingIndex > -1) {
            adapter.items.remove(existingIndex);
            adapter.notifyItemRemoved(existingIndex);
        }
        adapter.items.add(0, blockEntry);
        adapter.notifyItemInserted(0);

        // Scrolls so the new entry at the top is visible.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_keyword);

        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.eco_txt_empty_list);
        keywordInput = findViewById(R.id.edit_new_keyword);

        findViewById(R.id.btn_add_keyword).setOnClickListener(new ClickListener(this));

        setToolbarTitle(R.string.title_block_keyword);

        this.adapter = new BlockKeywordAdapter(this, this);
        RecyclerViewBuilder builder = RecyclerViewBuilder.create(this, recyclerView);
        builder.dividerEnabled = true;
        builder.adapter = adapter;
        builder.emptyView = emptyText;
        builder.apply();

        emptyText.setText(getString(R.string.info_empty_block_keyword));
        // 엔터 키 누를 때 처리
        TextView.OnEditorActionListener actionListener = new BlockKeywordEditorActionListener(this);
        keywordInput.setOnEditorActionListener(actionListener);

        final Context context = getApplicationContext();
        final View recycler = recyclerView;
        List<BlockedKeyword> dataList;
        // Reversed like the author list, and on a failure the list stays empty.
        try {
            dataList = blockKeywordRepository.load();
            Collections.reverse(dataList);
        } catch (IOException e) {
            String errorMsg = context.getString(R.string.eco_fail_loading);
            Log.e("APPLOG", errorMsg, e);
            if (recycler == null) {
                Toast.makeText(context, R.string.eco_fail_loading, Toast.LENGTH_LONG).show();
            } else {
                Snackbar.make(recycler, recycler.getResources().getText(R.string.eco_fail_loading), Snackbar.LENGTH_LONG)
                        .show();
            }
            return;
        }
        if (dataList != null) {
            this.adapter.items.clear();
            this.adapter.items.addAll(dataList);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_block_keyword_list, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int itemId = item.getItemId();

        if (itemId == R.id.action_delete_all) {
            ConfirmDialog.createFromResources(this, R.string.eco_delete_all,
                    R.string.eco_confirm_delete_all, new ActionDispatcher(this)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
