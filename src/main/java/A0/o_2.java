/*
 * Declares one continuation-taking method, d, which takes a name and a one-argument block.
 */
package A0;

public interface o_2 {
    Object d(String name, w5.l_2 block, o5.c_2 continuation);
}
