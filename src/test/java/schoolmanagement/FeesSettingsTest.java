/*
 * Tests the fee-settings windows reached from the user window: class fees, the months each extra
 * fee is due, the 1-Month or 6-Month fees type, transport routes and their fees. They also check
 * how the selected months change what a student pays. Each test reaches a window's object through
 * the action listener of one of its buttons, using the owner helper from FeesTestBase. It fills
 * fields, clicks buttons, and then checks the shown messages, the widgets and the database rows
 * through count.
 */
package schoolmanagement;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FeesSettingsTest extends FeesTestBase {

    /**
     * Title of the month-selection window, which owner uses to find that frame; two tests open it.
     */
    static final String MONTHS = "Select Month for Exam Fees And Annual Fees";

    @Test
    public void updatesTheFeesOfAClass() throws Exception {
        // Two classes are added so the test can show that an update touches only the class
        // selected in the combo, which starts at index 0 (Five).
        int five = addClass("Five");
        int six = addClass("Six");
        InterFace ui = userWindow();
        ui.btn_add_class_fees.doClick();
        AddClassFees a = owner("Add Fees For Classes", "Update Class Fees", AddClassFees.class);
        // Pressing before any field is filled must be rejected with the prompt.
        a.btn_add_class_fees.doClick();
        assertMessage("Select Class And Enter Fees.");

        // Every text field of the panel is set to 0 first so that only the six fees below carry a
        // value.
        for (JTextField t : all(a.panel1, JTextField.class)) {
            t.setText("0");
        }
        a.txt_tution_fees.setText("1000");
        a.txt_exam_fees.setText("300");
        a.txt_anual_fees.setText("400");
        a.txt_lab_fees.setText("100");
        a.txt_comp_fees.setText("200");
        a.txt_library_fees.setText("20");
        a.btn_add_class_fees.doClick();
        assertMessage("Class Fees Successfully updated");
        // The expected 2000 is tuition 1000 + exam 300 + annual 400 + lab 100 + computer 200. No
        // other mix of the entered values reaches 2000, so library is read back on its own through
        // tution_fees + library = 1020.
        assertEquals(2000, count("select total from class where class_id=?", five));
        assertEquals(1020, count("select tution_fees + library from class where class_id=?", five));
        assertEquals(0, count("select total from class where class_id=?", six));
        // Cleared so the next check sees only the message from this one click.
        messages.clear();
        a.txt_tution_fees.setText("1500");
        // A fraction in faculty fees makes the whole update fail with the same prompt. Tuition
        // stays 1000 although 1500 was typed.
        a.txt_faculty_fees.setText("12.5");
        a.btn_add_class_fees.doClick();
        assertEquals("[Select Class And Enter Fees.]", messages.toString());
        assertEquals(1000, count("select tution_fees from class where class_id=?", five));
        a.txt_faculty_fees.setText("0");

        // Switching the class reloads the fields from that class's row. Six shows 0, and returning
        // to Five shows the stored 1000 and 20, not the unsaved 1500.
        a.cmb_add_class_fees.setSelectedIndex(1);
        assertEquals("0", a.txt_tution_fees.getText());
        a.cmb_add_class_fees.setSelectedIndex(0);
        assertEquals("1000", a.txt_tution_fees.getText());
        assertEquals("20", a.txt_library_fees.getText());
    }

    @Test
    public void selectsAndDeselectsTheMonthsOfEachFee() throws Exception {
        // Listed in the order of btn_select and btn_deselect, so index i names the table behind
        // button i.
        String[] tables = {"exam_fees", "anual_fees", "redevelopment_fees", "adm_fees", "tran_month"};
        InterFace ui = userWindow();
        ui.btn_sys_select_month.doClick();
        AddAnualFees a = owner(MONTHS, "Select Month For Examination Fees", AddAnualFees.class);
        for (int i = 0; i < 5; i++) {
            // For fee i, month i and month i+6 are selected (0 = Jan). For example, i = 2 selects
            // Mar and Sep.
            a.cmb_month.setSelectedIndex(i);
            a.btn_select[i].doClick();
            a.cmb_month.setSelectedIndex(i + 6);
            a.btn_select[i].doClick();
        }
        assertMessage("Examination Fees selected for Jan");
        for (int i = 0; i < 5; i++) {
            // Month ids are 1-based, so the two selected ids sum to (i+1) + (i+7). For i = 2 that
            // gives 3 + 9 = 12.
            assertEquals(tables[i], i + 1 + i + 7, count("select sum(month_id) from " + tables[i] + " where fees_status=1"));
        }
        for (int i = 0; i < 5; i++) {
            // Each deselect clears every selected month of its own table while the next table
            // still holds its two months. This shows the buttons act on separate tables.
            a.btn_deselect[i].doClick();
            assertEquals(tables[i], 0, count("select count(*) from " + tables[i] + " where fees_status=1"));
            if (i < 4) {
                assertEquals(tables[i + 1], 2, count("select count(*) from " + tables[i + 1] + " where fees_status=1"));
            }
        }
        assertMessage("No Transport Fees de-selected for every month");
    }

    @Test
    public void switchesTheFeesType() throws Exception {
        addClass("Five");
        int id = addStudent("Asha", 0);
        InterFace ui = userWindow();
        ui.btn_sys_feestype.doClick();
        FeesType t = owner(" Select Fees Type 1-Month or 6-Month", "OK", FeesType.class);
        // Index 1 picks 6-Month and index 0 picks 1-Month. The rows left with status 1 are checked
        // through the sum of their ids, 4 and then 1.
        t.cmb_feestype.setSelectedIndex(1);
        t.btn_ok.doClick();
        assertMessage("6-Month Fees Updated Sccessfully.Update Class Fees Accordingly.");
        assertEquals(4, count("select sum(id) from feestype where status=1"));
        FeesSixMonth six = feesWindow(ui, id, FeesSixMonth.class);
        // The 6-Month payment window offers two periods, while the 1-Month one checked at the end
        // offers twelve months.
        assertEquals(2, six.cmb_month.getItemCount());
        // Hidden so it does not stay open beside the 1-Month window, which is looked up later
        // under the same title.
        six.search.setVisible(false);

        ui.btn_sys_feestype.doClick();
        t = owner(" Select Fees Type 1-Month or 6-Month", "OK", FeesType.class);
        t.cmb_feestype.setSelectedIndex(0);
        t.btn_ok.doClick();
        assertMessage("1-Month Fees Updated Sccessfully.Update Class Fees Accordingly.");
        assertEquals(1, count("select sum(id) from feestype where status=1"));
        assertEquals(12, feesWindow(ui, id, Fees.class).cmb_month.getItemCount());
    }

    @Test
    public void addsATransportRoute() throws Exception {
        InterFace ui = userWindow();
        ui.btn_sys_add_tran_area.doClick();
        TransportArea t = owner(" Area Transport Fees", "Add Area Transport Fees", TransportArea.class);
        // The new window offers 2 as the next area id.
        assertEquals("2", t.txt_tran_area_id.getText());
        // Created before North is added, so this window still holds the id that North takes. Its
        // later add must fail.
        TransportArea second = new TransportArea();
        // A fee without an area name is refused.
        t.txt_tran_area_fees.setText("300");
        t.btn_add_tran_area.doClick();
        assertMessage("Please fill the form completly");
        t.txt_tran_add_area_name.setText("North");
        t.btn_add_tran_area.doClick();
        assertMessage("Area Transport Fees successfully Added");
        assertEquals(300, count("select tran_fees from tran_area where area_id=2 and area_name='North'"));
        messages.clear();
        // South goes through the second window with the id already used. The test expects one
        // failure message and no South row.
        second.txt_tran_add_area_name.setText("South");
        second.txt_tran_area_fees.setText("400");
        second.btn_add_tran_area.doClick();
        assertMessage("Area Transport Fees could not be added");
        assertEquals(1, messages.size());
        assertEquals(0, count("select count(*) from tran_area where area_name='South'"));
    }

    @Test
    public void updatesTheFeeOfARoute() throws Exception {
        // Two routes are inserted directly, so the update window's combo lists both.
        execute("insert into tran_area values (2, 'North', 300), (3, 'South', 400)");
        InterFace ui = userWindow();
        ui.btn_sys_update_tran_fees.doClick();
        UpdateTransportFees u = owner("Update Transport Fees", "Update Transport Fees", UpdateTransportFees.class);
        assertEquals(2, u.cmb_tran_area.getItemCount());
        // Selecting South fills its stored fee, 400.
        u.cmb_tran_area.setSelectedIndex(1);
        assertEquals("400", u.txt_tran_fees.getText());
        // An empty fee is refused before anything is written.
        u.txt_tran_fees.setText("");
        u.btn_tran_fees.doClick();
        assertMessage("Select Transport Area And Enter Transport Fees.");
        u.txt_tran_fees.setText("450");
        u.btn_tran_fees.doClick();
        assertMessage("Transport Fees of Route Area: South has been successfully Updated");
        assertEquals(450, count("select tran_fees from tran_area where area_name='South'"));
        // Only the selected route changes. North keeps 300.
        assertEquals(300, count("select tran_fees from tran_area where area_name='North'"));
    }

    @Test
    public void selectedMonthsAddTheirFeesAndDropTransport() throws Exception {
        // The fees class gives a month of 1350, exam 300, annual 400, admission 500 and
        // redevelopment 50. The student also rides route North at 300.
        feesClass();
        int id = addStudent("Ravi", 0);
        execute("insert into tran_area values (2, 'North', 300)");
        execute("update transport set status=1, tran_area='North' where std_id=?", id);
        InterFace ui = userWindow();
        ui.btn_sys_select_month.doClick();
        AddAnualFees a = owner(MONTHS, "Select Month For Examination Fees", AddAnualFees.class);
        // March (index 2) is selected for all five fees, transport included.
        a.cmb_month.setSelectedIndex(2);
        for (JButton b : a.btn_select) {
            b.doClick();
        }

        // 2600 = 1350 month + 300 exam + 400 annual + 500 admission + 50 redevelopment. Transport
        // shows 0 for March because its month was selected there.
        Fees march = pay(ui, id, 2, "2600");
        assertEquals("Transport Fees:0", march.lbl_tran_fees.getText());
        assertEquals("Total Fees:2600", march.lbl_monthly_fees.getText());
        assertMessage("Fees of march is successfully paid with month fees due: 0");
        assertEquals(2600, count("select revenue from transaction where month=3"));
        // Each of the four fee statuses becomes 1 after the payment, so the sum is 4.
        assertEquals(4, count("select e.status + a.status + r.status + d.status from exam_status e, anual_status a,"
                + " redevelopment_status r, adm_status d where e.id=? and a.id=e.id and r.id=e.id and d.id=e.id", id));

        a.cmb_month.setSelectedIndex(3);
        // Index 3 of btn_select is admission, now selected for April as well.
        a.btn_select[3].doClick();
        // April totals 1650, which is 300 above the 1350 month. The 500 admission is not charged
        // again after March set its status.
        Fees april = pay(ui, id, 3, "1650");
        assertEquals("Total Fees:1650", april.lbl_monthly_fees.getText());
        assertEquals(1650, count("select revenue from transaction where month=4"));
    }
}
