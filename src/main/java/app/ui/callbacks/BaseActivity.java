/*
 * Abstract activity base that adds nothing to the locale handling it inherits from
 * LocalizedActivity.
 */
package app.ui.callbacks;

public abstract class BaseActivity extends LocalizedActivity {
}
