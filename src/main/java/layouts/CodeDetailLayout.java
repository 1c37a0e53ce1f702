/*
 * Bundles the program code screen's views: the copy and share buttons, the code area, a progress
 * bar and the web view. It only stores the references given to its constructor and finds nothing
 * itself. copyButton and shareButton have the same type, so passing them in swapped order still
 * compiles.
 */
package layouts;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of fragment_program_code_detail that ProgramCodeDetailFragment uses.
 */
public final class CodeDetailLayout {
    public final FrameLayout root;
    public final AppCompatImageView copyButton;
    public final AppCompatImageView shareButton;
    public final LinearLayout codeLayout;
    public final ProgressBar progressBar;
    public final WebView webView;

    public CodeDetailLayout(FrameLayout root, AppCompatImageView copyButton, AppCompatImageView shareButton,
            LinearLayout codeLayout, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.codeLayout = codeLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
