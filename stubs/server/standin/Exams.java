/* Part of the stand-in server (see StandInServer). */
package standin;

final class Exams {

    static void register(StandInServer server) {
    }
}
