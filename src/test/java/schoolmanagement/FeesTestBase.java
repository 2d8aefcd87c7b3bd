package schoolmanagement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;

import static org.junit.Assert.fail;

/** Helpers of the fees tests: a class with its fees, and the fee windows InterFace opens. */
abstract class FeesTestBase extends ProgramTest {

    /**
     * Adds class "Five" through AddClass with a month of 1000 + 200 + 100 + 50 = 1350, exam 300,
     * annual 400, admission 500 and redevelopment 20 + 30 = 50 (library, ID card); returns its id.
     */
    static int feesClass() throws Exception {
        int id = addClass("Five");
        execute("update class set tution_fees=1000, comp_fees=200, lab_fees=100, games=50, exam_fees=300,"
                + " anual_fees=400, addmition=500, library=20, idcard=30 where class_id=?", id);
        return id;
    }

    static int fee(String column, int id) throws Exception {
        return count("select " + column + " from fees where fees_id=?", id);
    }

    static String today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
    }

    /** The object behind a window: the listener of its button with the given text. */
    static <T> T owner(String title, String text, Class<T> type) {
        return type.cast(button(frame(title), text).getActionListeners()[0]);
    }

    static JTable table(String title) {
        return find(frame(title), JTable.class);
    }

    /** Fees Payment → student id → Search: the window of the active fees type. */
    static <T> T feesWindow(InterFace ui, int id, Class<T> type) {
        ui.txt_std_id.setText(String.valueOf(id));
        ui.fees_search_std.doClick();
        return owner("Fees Payment", "Pay Fees", type);
    }

    /** Opens the 1-Month fees window, shows the month (0 = Jan) and pays the amount. */
    static Fees pay(InterFace ui, int id, int month, String amount) {
        Fees f = feesWindow(ui, id, Fees.class);
        f.cmb_month.setSelectedIndex(month);
        f.btn_current_year_fees.doClick();
        f.txt_month_fees_value.setText(amount);
        f.pay_fees.doClick();
        return f;
    }
}
