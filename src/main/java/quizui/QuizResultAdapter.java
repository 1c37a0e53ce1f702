/*
 * Binds a list of answered questions to result rows, one row per element, casting each to
 * QuestionEntity when it is bound. adapterMode decides for every row whether the correct-answer
 * view shows; any value other than 1 hides it. The list and the mode are public fields read on
 * each bind, so a change to either appears only after the adapter is notified.
 */
package quizui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import java.util.List;

import entities.QuestionEntity;

/**
 * Shows each question with the answer given; with adapterMode 1 also the correct answer.
 */
public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.ResultViewHolder> {

    public List results;
    public int adapterMode;

    public QuizResultAdapter(List results, int adapterMode) {
        this.results = results;
        this.adapterMode = adapterMode;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // The list is raw, so an element of any other type throws ClassCastException when its row
        // binds.
        QuestionEntity result = (QuestionEntity) results.get(position);
        holder.question.setText(result.question);
        holder.answer.setText(result.answer);
        // Always set, with only the visibility depending on the mode, so a recycled row never
        // keeps another row's text.
        holder.correctAnswer.setText(result.correctAnswer);
        holder.correctAnswer.setVisibility(adapterMode == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;
        public final TextView correctAnswer;

        public ResultViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.tvQuestion);
            answer = view.findViewById(R.id.tvAnswer);
            correctAnswer = view.findViewById(R.id.tvCorrectAnswer);
        }
    }
}
