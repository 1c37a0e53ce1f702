/*
 * Builds the app's serialized assets under src/main/assets. These are a plain list of program
 * categories, a list of DES-sealed programs, and one DES-sealed notes file per chapter whose HTML
 * is first AES-encrypted and Base64-encoded. main sets private fields on each object through fill,
 * seals it where needed and passes it to write, which serializes it with an object stream. One DES
 * cipher serves every sealed object, while the AES key is set on KeyHolder before the AES cipher
 * is initialized.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.crypto.*;
import com.garnero.cplusplus.model.Notes;
import com.garnero.cplusplus.programs.*;

/**
 * Writes the serialized program and notes assets into src/main/assets. From the project root:
 *
 * javac -d target/gen src/main/java/com/garnero/cplusplus/programs/Program.java src/main/java/com/garnero/cplusplus/programs/ProgramCategory.java src/main/java/com/garnero/cplusplus/model/Notes.java src/main/java/crypto/KeyProvider.java src/main/java/aes/KeyHolder.java
 * java -cp target/gen tools/GenerateAssets.java
 */
public class GenerateAssets {

    /**
     * This is a relative path, so the tool must run from the project root.
     */
    static final String DIR = "src/main/assets/";

    public static void main(String[] args) throws Exception {
        // "DES" takes the provider's default mode and padding, so unsealing needs the same key
        // from crypto.KeyProvider.
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, crypto.KeyProvider.getKey());

        ArrayList<ProgramCategory> categories = new ArrayList<>();
        String[] names = {"Basic Programs", "Loops and Arrays", "Classes and Objects"};
        for (int i = 0; i < names.length; i++) {
            // Category ids start at 1: names[1], "Loops and Arrays", gets id 2, the category used
            // in the second column of rows 4 and 5.
            categories.add(fill(new ProgramCategory(), "programCategoryId", i + 1, "programCategory", names[i]));
        }
        write("programs_2/program_categories.txt", categories);

        // {id, category, sort order, definition, file name, source}; list order differs from sort order.
        Object[][] rows = {
            {1, 1, 1, "Hello World", "hello.cpp",
                "int main() {\n    cout << \"Hello, World!\" << endl;\n    return 0;\n}"},
            {2, 1, 3, "Sum of Two Numbers", "sum.cpp",
                "int main() {\n    int a, b;\n    cin >> a >> b;\n    cout << \"Sum = \" << a + b << endl;\n    return 0;\n}"},
            {3, 1, 2, "Swap Two Numbers", "swap.cpp",
                "int main() {\n    int a = 1, b = 2;\n    swap(a, b);\n    cout << a << \" \" << b << endl;\n    return 0;\n}"},
            {4, 2, 2, "Largest Element of an Array", "largest.cpp",
                "int main() {\n    int v[] = {4, 9, 2};\n    int m = v[0];\n    for (int x : v) if (x > m) m = x;\n    cout << m << endl;\n    return 0;\n}"},
            {5, 2, 1, "Factorial of a Number", "factorial.cpp",
                "int main() {\n    int n = 5;\n    long f = 1;\n    for (int i = 2; i <= n; i++) f *= i;\n    cout << f << endl;\n    return 0;\n}"},
            {6, 3, 1, "Simple Class", "class.cpp",
                "class Box {\npublic:\n    int side = 3;\n    int area() { return side * side; }\n};\n\nint main() {\n    Box b;\n    cout << b.area() << endl;\n    return 0;\n}"},
            {7, 3, 2, "Constructor Example", "constructor.cpp",
                "class Point {\npublic:\n    int x, y;\n    Point(int a, int b) : x(a), y(b) {}\n};\n\nint main() {\n    Point p(2, 5);\n    cout << p.x << \",\" << p.y << endl;\n    return 0;\n}"},
        };
        ArrayList<SealedObject> programs = new ArrayList<>();
        for (Object[] r : rows) {
            // Each body gets the include and using lines prepended, so the rows hold only the code
            // after that header.
            String src = "#include <iostream>\nusing namespace std;\n\n" + r[5] + "\n";
            // & is escaped first, because doing it after < and > would turn the &lt; just made
            // into &amp;lt;. For example, "cin >> a" becomes "cin &gt;&gt; a".
            String html = "<html><body><pre>" + src.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    + "</pre></body></html>";
            // Field.set unboxes the Integer row values if the target fields are primitive. Each
            // Program is sealed on its own, so the written list holds SealedObjects.
            programs.add(new SealedObject(fill(new Program(), "programId", r[0], "programCategoryId", r[1],
                    "programSortOrder", r[2], "programDefinition", r[3], "sourceCodeFileName", r[4],
                    "htmlSourceCode", html, "programData", src), des));
        }
        write("programs_2/cpp_programs.txt", programs);

        // Chapter text is already HTML-escaped, because it is pasted into the page below
        // unchanged.
        String[][] chapters = {
            {"Introduction to C++", "C++ is a compiled language that adds classes and templates to C. It suits programs that need both speed and structure."},
            {"Object Oriented Programming", "Object oriented programming groups data with the functions that act on it. Its pillars are encapsulation, abstraction, inheritance and polymorphism."},
            {"Basics of C++ Programming", "A program starts at main. Every variable has a type such as int, double, char or bool."},
            {"Operators", "Operators combine values: arithmetic (+ - * / %), comparison (== != &lt; &gt;) and logical (&amp;&amp; || !)."},
            {"Input &amp; Output", "The stream cin reads input with &gt;&gt; and cout writes output with &lt;&lt;."},
            {"Array &amp; String", "An array holds a fixed number of values of one type. The string class stores text that can grow."},
            {"Pointers", "A pointer stores the address of a variable. The * operator reads the value it points to."},
            {"Classes &amp; Objects", "A class describes members and methods; an object is one instance of it."},
            {"Functions I", "A function is a named block of code with parameters and a return type. Declare it before you call it."},
            {"Functions II", "Functions may be overloaded, take default arguments, or receive references to change the caller's values."},
            {"Constructor &amp; Destructor", "A constructor prepares a new object. The destructor runs when the object goes away and frees what it holds."},
            {"Abstraction &amp; Encapsulation", "Abstraction shows only what a user needs. Encapsulation hides data behind private members and public methods."},
            {"Operator Overloading", "A class can give operators such as + or == a meaning for its own objects."},
            {"Inheritance", "A derived class reuses and extends the members of its base class."},
            {"Polymorphism", "Through virtual functions, a base class pointer calls the version that matches the real object type."},
        };
        // setKey runs before cipher.init reads KeyHolder.key. PKCS5 padding pads each page to a
        // multiple of 16 bytes.
        aes.KeyHolder.setKey("YOUR_AES_KEY");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aes.KeyHolder.key);
        // File names are 1-based with no extension: chapters[0] goes to notes/cppch1 and the
        // fifteenth chapter to notes/cppch15.
        for (int i = 0; i < chapters.length; i++) {
            String html = "<html><body><h2>" + chapters[i][0] + "</h2><p>" + chapters[i][1] + "</p></body></html>";
            Notes notes = new Notes();
            // doFinal returns the cipher to its initialized state, so one cipher encrypts every
            // chapter. Base64 lets the ciphertext fit a String field.
            notes.setNotesHTML(Base64.getEncoder().encodeToString(cipher.doFinal(html.getBytes(StandardCharsets.UTF_8))));
            // The Notes object is also DES-sealed, giving two layers: AES over the HTML and DES
            // over the object.
            write("notes/cppch" + (i + 1), new SealedObject(notes, des));
        }
    }

    /** Sets private fields given as name, value pairs. */
    static <T> T fill(T target, Object... pairs) throws Exception {
        // Arguments are read as name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a name not declared directly on the target's class,
        // including an inherited field, throws NoSuchFieldException.
        for (int i = 0; i < pairs.length; i += 2) {
            Field f = target.getClass().getDeclaredField((String) pairs[i]);
            f.setAccessible(true);
            f.set(target, pairs[i + 1]);
        }
        return target;
    }

    static void write(String path, Object value) throws IOException {
        File file = new File(DIR + path);
        // The mkdirs result is ignored, so a failure shows up as FileNotFoundException when the
        // stream opens.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream even when writeObject fails, and the value's whole
        // object graph must be Serializable.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        }
    }
}
