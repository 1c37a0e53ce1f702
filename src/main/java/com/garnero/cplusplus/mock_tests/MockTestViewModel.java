/*
 * Tracks which question positions a user picks for a mock test, as a map from a
 * "category_progress" key to a Position, plus a tally per category. The constructor seeds a
 * question count of 8 and a zero tally for each category from QuestionCategory.all().
 * selectPosition records each pair once, raises its category's tally, and posts the tally map and
 * the number of picks to LiveData through the handler. hasSelectionsFor asks whether any pick
 * falls in a given category.
 */
package com.garnero.cplusplus.mock_tests;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import categories.QuestionCategory;

import entities.QuestionEntity;

import repositories.AnswerRepository;
import repositories.ProgressRepository;
import repositories.QuestionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MockTestViewModel extends AndroidViewModel {
    public String selectedTitle;
    public LiveData<List<QuestionEntity>> questionsLiveData;
    public MutableLiveData<Integer> questionCountData;
    public MutableLiveData<Integer> selectedCountData;
    public Map<Integer, Integer> countsByCategory;
    public MutableLiveData<Map<Integer,Integer>> countsData;
    public ProgressRepository progressRepository;
    public AnswerRepository answerRepository;
    public QuestionRepository questionRepository;
    public LiveData<Integer> scoreData;
    public LiveData<Integer> totalData;
    public boolean isTimed;
    public boolean isAnswered;
    public String lastQuery;

    public List<Question> questions;
    public int selectedIndex;

    /**
     * Keys are built as category + "_" + progress, so category 3 with progress 7 is stored as
     * "3_7".
     */
    public Map<String, Position> selectedPositions;

    public Handler handler;

    public MockTestViewModel(Application application) {
        super(application);

        questionCountData = new MutableLiveData<>();
        questionCountData.setValue(8);

        progressRepository = new ProgressRepository(application);
        answerRepository = new AnswerRepository(application);
        questionRepository = new QuestionRepository(application);
        selectedPositions = new HashMap<>();

        selectedCountData = new MutableLiveData<>();

        countsByCategory = new HashMap<>();
        questions = new ArrayList<>();

        // Each known category starts at 0 so selectPosition can add 1 to it; a category id missing
        // from this map would unbox null and throw NullPointerException.
        for (QuestionCategory category : QuestionCategory.all()) {
            countsByCategory.put(category.id, 0);
        }

        // countsData holds this same map object, so later updates pass the mutated map again
        // rather than a copy.
        countsData = new MutableLiveData<>(countsByCategory);

        // The no-argument Handler binds to the looper of the thread that builds this view model.
        handler = new Handler();
    }

    public void selectPosition(int category, int progress) {
        // A repeated pair returns here, so neither the tally nor the pick count changes.
        if (selectedPositions.containsKey(category + "_" + progress)) {
            return;
        }
        selectedPositions.put(category + "_" + progress, new Position(category,progress));
        countsByCategory.put(category, countsByCategory.get(category) + 1);
        // LiveData.setValue must run on the main thread, so both updates are posted to the handler
        // and land after this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                countsData.setValue(countsByCategory);
                selectedCountData.setValue(selectedPositions.size());
            }
        });
    }

    public boolean hasSelectionsFor(int incrementPosition) {
        boolean found = false;
        if (selectedPositions.size() > 0) {
            Set<String> keySet = selectedPositions.keySet();
            for (String key : keySet) {
                // Only the text before the first '_' is compared, so key "12_4" matches 12 but not
                // 1; an empty map gives false.
                if (key.substring(0, key.indexOf('_')).equals(String.valueOf(incrementPosition))) {
                    found = true;
                }
            }
        }
        return found;
    }

    public static class Question {
        public String title;
        public int count;
        public double ratio;

        public Question(String title, int count, double ratio) {
            this.title = title;
            this.count = count;
            this.ratio = ratio;
        }
    }

    /**
     * selectPosition stores the category as row and the progress as column.
     */
    public static class Position {
        public int row;
        public int column;

        public Position(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }
}
