/*
 * Lets callers ask a screen to reload its data without knowing its type.
 */
package app.export;

/** A view of exported or stored data that can reload what it shows. */
public interface ExportView {
    void refresh();
}
