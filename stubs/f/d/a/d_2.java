// Stand-in for the PIN pad library's listener (not served).
package f.d.a;

public interface d_2 {
    /** The PIN is complete. */
    void a(String pin);

    /** The PIN is empty again. */
    void b();

    /** The PIN changed; its new length and value. */
    void c(int pinLength, String intermediatePin);
}
