package quizui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import categories.QuestionCategory;

/**
 * The finished quiz and its answered questions, placed here by the screen that ran the quiz.
 * adapterMode 1 also shows each correct answer.
 */
public class QuizResultViewModel extends ViewModel {
    public QuestionCategory quiz;
    public MutableLiveData<List> results = new MutableLiveData<>();
    public int adapterMode;
}
