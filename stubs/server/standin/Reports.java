/* Part of the stand-in server (see StandInServer). */
package standin;

final class Reports {

    static void register(StandInServer server) {
    }
}
