// Stand-in for the salon's backend server, written from the app's calls and the backend contract they follow:
// the "SMS gateway". No SMS is sent; each message becomes one line of the server log.
package backend;

/**
 * Writes every verification code to the server log (System.out and the file {@link BackendServer#logFile()}) as one line
 * of exactly this form, newest last:
 * <pre>SMS to 13800000000: code 123456</pre>
 * A test (or an operator) reads the code from the last such line for the phone, e.g. with the regex
 * {@code ^SMS to (\d{11}): code (\d{6})$}. The line is written and flushed before the HTTP reply is sent.
 */
final class SmsGateway {
    private SmsGateway() { }

    static void send(String mobile, String code) {
        BackendServer.log("SMS to " + mobile + ": code " + code);
    }
}
