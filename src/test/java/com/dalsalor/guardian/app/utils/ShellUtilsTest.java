package com.dalsalor.guardian.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShellUtilsTest {

    /** More output than a pipe buffer holds, on both streams: the call returns with all of it. */
    @Test(timeout = 30000)
    public void aCommandWithMoreOutputThanThePipeHoldsReturnsAllOfIt() {
        ShellUtils.CommandResult result = ShellUtils.execCommand(
                "yes 0123456789 | head -n 20000; yes abcdefghij | head -n 20000 >&2", false);
        assertEquals(0, result.exitCode);
        assertEquals(200000, result.successMsg.length());
        assertEquals(200000, result.errorMsg.length());
    }
}
