/*
 * A package-private class whose only method, add, always throws UnsupportedOperationException.
 */
package schoolmanagement;

import javax.swing.JPanel;

class JFrame {

    void add(JPanel tran_panel) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }
    
}
