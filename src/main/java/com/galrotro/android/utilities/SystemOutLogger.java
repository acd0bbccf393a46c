/*
 * Logger that writes each message to standard output as level, tag and message; for example, level
 * D, tag Net and message ok print D/Net: ok. isLoggable always returns true, so no level is
 * filtered out.
 */
package com.galrotro.android.utilities;

import com.galrotro.android.contract.Logger;

public class SystemOutLogger implements Logger {
    @Override
    public void v(String tag, String msg) {
        print('V', tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        print('W', tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        print('D', tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        print('I', tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        print('E', tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable ex) {
        print('E', tag, msg);
        // The message line goes to standard output, while printStackTrace writes the trace to
        // standard error, so the two can interleave separately.
        ex.printStackTrace();
    }

    public void print(char level, String tag, String msg) {
        System.out.println(String.format("%s/%s: %s", level, tag, msg));
    }

    @Override
    public boolean isLoggable(int level) {
        return true;
    }
}
