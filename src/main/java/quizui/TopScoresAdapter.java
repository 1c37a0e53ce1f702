/*
 * Shows a list of score entries, one row each, reading the title and score of the entry at each
 * position. The list is a public field read on every bind and count, so replacing it or changing
 * its contents needs a notify call before the rows change.
 */
package quizui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import java.util.List;

import scores.ScoreEntry;

/**
 * Shows each score's title and score.
 */
public class TopScoresAdapter extends RecyclerView.Adapter<TopScoresAdapter.ScoreViewHolder> {

    public List<ScoreEntry> scores;

    public TopScoresAdapter(List<ScoreEntry> scores) {
        this.scores = scores;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_score, parent, false));
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        holder.title.setText(scores.get(position).title);
        // The score is an int, so it becomes a String first; passing the int straight to setText
        // would be treated as a string resource id.
        holder.score.setText(String.valueOf(scores.get(position).score));
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView score;

        public ScoreViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvScoreTitle);
            score = view.findViewById(R.id.tvScore);
        }
    }
}
