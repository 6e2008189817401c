/* Part of the stand-in server (see StandInServer): a refusal, answered as {"status", "msg"}. */
package standin;

final class Reply extends RuntimeException {

    final int status;

    Reply(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
