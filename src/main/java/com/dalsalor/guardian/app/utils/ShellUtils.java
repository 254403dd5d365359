/*
 * Runs commands through one sh or su process by writing each command and a final exit to its
 * standard input, then collects stdout and stderr and waits for the exit code. execCommand wraps a
 * single command and always keeps the output. execCommands returns a CommandResult whose exit code
 * stays -1 when starting or talking to the shell fails.
 */
package com.dalsalor.guardian.app.utils;

import com.dalsalor.common.utils.CloseUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ShellUtils {


    /**
     * 执行命令
     * <p>需要子线程中执行</p>
     */
    public static CommandResult execCommand(String cmd, boolean isRoot) {
        // Blocks until the shell exits, which is why it must run off the main thread.
        return execCommands(new String[]{cmd}, isRoot, true);
    }


    public static CommandResult execCommands(String[] cmds, boolean isRoot, boolean isNeedResultMsg) {
        // A null or empty array returns exit code -1 with both messages null and starts no
        // process.
        if (cmds == null || cmds.length == 0) {
            return new CommandResult(-1, null, null);
        }
        int exitCode = -1;
        Process process = null;
        DataOutputStream os = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;

        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            // Null entries are skipped; each command ends in a newline so the shell runs it as its
            // own line.
            for (String cmd : cmds) {
                if (cmd == null) {
                    continue;
                }
                os.write(cmd.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // The closing exit makes the shell end after the last command, which lets the stdout
            // loop reach end of stream.
            os.writeBytes("exit\n");
            os.flush();
            // Both outputs are read before waiting for the exit, stderr on a thread of its own, so
            // output larger than a pipe buffer cannot keep the shell from exiting.
            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            final BufferedReader errorLines = errorReader;
            final StringBuilder errorText = errorMsg;
            Thread errorDrain = new Thread(() -> {
                try {
                    String errorLine;
                    while ((errorLine = errorLines.readLine()) != null) {
                        errorText.append(errorLine);
                    }
                } catch (IOException ignored) {
                    // the shell is gone; what was read stays
                }
            });
            errorDrain.start();
            String line;
            // readLine drops line breaks, so lines "a" and "b" come back as "ab".
            while ((line = successReader.readLine()) != null) {
                successMsg.append(line);
            }
            // Joining the drain thread first ensures every stderr line has been appended before
            // the result is built.
            errorDrain.join();
            exitCode = process.waitFor();
            // Both streams are still read in full; only the collected text is discarded.
            if (!isNeedResultMsg) {
                successMsg = null;
                errorMsg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams are closed and the process destroyed on every path, including after an
            // exception.
            CloseUtils.closeIO(os, successReader, errorReader);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(exitCode, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }


    public static class CommandResult {
        /**
         * 运行结果状态码
         **/
        public int exitCode;
        /**
         * 运行成功的结果
         **/
        public String successMsg;
        /**
         * 运行错误的结果
         **/
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.exitCode = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
