/* Stand-in for FilePicker's EssFile (com.ess.filepicker, not served by Maven Central): a picked file
 * with a checked flag. */
package com.ess.filepicker.model;

import java.io.File;

public class EssFile {

    private final File file;
    private boolean checked;

    public EssFile(String path) {
        this.file = new File(path);
    }

    public String getName() {
        return file.getName();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
