/* Part of the stand-in server (see StandInServer). */
package standin;

final class Books {

    static void register(StandInServer server) {
    }
}
