/*
 * Application for the exam app: reports app id 1 and opens the local database in initialize.
 */
package com.brabelio.exam;

import com.brabelio.lib.AppContext;
import com.brabelio.lib.data.Database;

public class ExamContext extends AppContext {
    public int getAppId() {
        return 1;
    }

    public void initialize() {
        Database.open(this);
    }
}
