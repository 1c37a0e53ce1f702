package entities;

/**
 * One answered question: the answer given and the correct one.
 */
public class QuestionEntity {
    public String question;
    public String answer;
    public String correctAnswer;

    public QuestionEntity(String question, String answer, String correctAnswer) {
        this.question = question;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
    }
}
