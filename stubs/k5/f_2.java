// Stand-in for a shrunk Material class (f_2), ShapeCornerState's superclass, that no served version names.
package k5;

public class f_2 {
}
