package app.browser.ui;

import app.filemanager.core.ui.ShortcutsPanel;
import app.ui.adapters.ShortcutsAdapter;

/**
 * A shortcut tile's tap opens the tile's root through its panel.
 */
public class ShortcutController implements ShortcutsAdapter.ShortcutClickListener {
    public final ShortcutsPanel panel;

    public ShortcutController(ShortcutsPanel panel) {
        this.panel = panel;
    }
}
