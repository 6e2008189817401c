/* Part of the stand-in server (see StandInServer). */
package standin;

final class Classes {

    static void register(StandInServer server) {
    }
}
