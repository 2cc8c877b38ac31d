/*
 * Stand-in for the carrier's self-service gateway: the answers of one feature (see Answers.java).
 */
package gateway;

final class MyBillAnswers {

    private MyBillAnswers() {
    }

    static void register(Gateway g) {
    }
}
