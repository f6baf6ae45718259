/*
 * Lists blocked authors in a RecyclerView, one row per entry of items, showing author and site
 * name with a delete button. onBindViewHolder stores each row's BlockedAuthor in its holder. The
 * holder's click handler then removes that author from the BlockedAuthorStore reached through the
 * host activity, and afterwards from the activity adapter's list.
 */
package app.lurker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockAuthorHost;
import app.block.BlockedAuthor;
import app.block.BlockedAuthorStore;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.BlockAuthorListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ブロックする投稿者を実装したアダプタ
 */
public class BlockAuthorAdapter extends RecyclerView.Adapter {

    /**
     * Click handling requires host to be a BlockAuthorListActivity, and a null host
     * disables delete.
     */
    public final BlockAuthorHost host;
    public final Context context;

    /**
     * Read by getItemCount and onBindViewHolder; code that changes it must notify the adapter
     * itself, as the delete path does.
     */
    public List<BlockedAuthor> items = new ArrayList<>();

    public class BlockAuthorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each bind, so onClick acts on the entry the row currently shows.
         */
        public BlockedAuthor item;
        public TextView authorText;
        public TextView siteNameText;

        public BlockAuthorViewHolder(View rootView) {
            super(rootView);
            authorText = rootView.findViewById(R.id.txt_author);
            siteNameText = rootView.findViewById(R.id.txt_site_name);
            ImageView deleteButton = rootView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (host == null) {
                return;
            }

            if (view.getId() == R.id.btn_delete) {
                // Remove the author from the stored list, then from this adapter.
                BlockAuthorListActivity activity = (BlockAuthorListActivity) host;
                // The store is loaded, changed and saved in one pass; List.remove drops the first
                // element equal to item and leaves the list as it is when none matches.
                try {
                    BlockedAuthorStore store = activity.blockAuthorRepository;
                    List<BlockedAuthor> list = store.load();
                    list.remove(item);
                    store.save(list);
                } catch (IOException e) {
                    activity.getApplicationContext();
                    // After a failed load or save the row stays, so the screen keeps showing an
                    // author the store still holds.
                    return;
                }
                BlockAuthorAdapter adapter = activity.adapter;
                // The index is taken before removal so notifyItemRemoved names the right row; the
                // third row, for example, gives index 2.
                int index = adapter.items.indexOf(item);
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    public BlockAuthorAdapter(Context context, BlockAuthorHost host) {
        super();
        this.host = host;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_block_author, parent, false);
        return new BlockAuthorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockAuthorViewHolder viewHolder = (BlockAuthorViewHolder) holder;
        BlockedAuthor item = items.get(position);
        viewHolder.item = item;

        viewHolder.authorText.setText(item.author);
        viewHolder.siteNameText.setText(item.siteName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
