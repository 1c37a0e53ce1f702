package external;

/**
 * A named constant with its number.
 */
public final class Token {
    public final String name;
    public final int id;

    public Token(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
