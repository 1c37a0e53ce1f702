/*
 * Binds an array of chapters to list rows, one per element, and on a tap navigates to the detail
 * destination with that chapter's title and file. The context is saved in onCreateViewHolder and
 * read by the holder's click handler, so it is the last parent's context, and it is set before any
 * row can be tapped.
 */
package chapterlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;

import chaptermodel.ChapterItem;

/**
 * Shows each chapter's icon and title; a click opens its notes in DetailFragment.
 */
public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ChapterViewHolder> {

    public Context context;
    public ChapterItem[] chapters;

    public ChaptersAdapter(ChapterItem[] chapters) {
        this.chapters = chapters;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onClick casts this context to MainActivity, as the program adapters do.
        context = parent.getContext();
        return new ChapterViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // Position indexes straight into the array, so the array must not change length without
        // notifying the adapter.
        holder.icon.setImageResource(chapters[position].iconResId);
        holder.title.setText(chapters[position].title);
    }

    @Override
    public int getItemCount() {
        return chapters.length;
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView title;

        public ChapterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgChapter);
            title = view.findViewById(R.id.tvChapterTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ChapterItem chapter = chapters[getAdapterPosition()];
            Bundle bundle = new Bundle();
            // The destination gets these under these exact keys, so they must match what it reads.
            bundle.putString("chapter_title", chapter.title);
            bundle.putString("path", chapter.file);
            // The NavController is found from the tapped view, which must sit inside a navigation
            // host.
            Navigation.findNavController(v).navigate(R.id.detailFragment, bundle, null);
            ((MainActivity) context).hideKeyboard();
        }
    }
}
