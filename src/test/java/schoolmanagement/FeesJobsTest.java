/*
 * Pays fees through the user window's fee forms and checks the dialog texts, the fees and
 * transaction rows and the slip file each payment leaves. The class set up by feesClass gives a
 * monthly total of 1350 in these tests, so most worked amounts start there: paying less leaves the
 * difference in month_fees_due, and a fine raises the payable amount. Other tests cover month dues
 * and previous-year fees, students without a transport row, the dues and transaction lists,
 * refused inputs, concessions, and dues carried into previous-year fees by an upgrade.
 */
package schoolmanagement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeesJobsTest extends FeesTestBase {

    @Test
    public void paysAMonthWithDuesTransactionAndSlip() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        File slip = new File("resources/FeesSlip/" + id + "_April_feesSlip.PNG");
        // The slip is deleted first so the later check proves this payment wrote it.
        slip.delete();
        Fees f = feesWindow(userWindow(), id, Fees.class);
        assertTrue(f.btn_prev_year_fees.isShowing());
        // Index 3 is April, which the transaction stores as month 4.
        f.cmb_month.setSelectedIndex(3);
        f.btn_current_year_fees.doClick();
        assertEquals("Total Fees:1350", f.lbl_monthly_fees.getText());
        assertTrue(f.btnPrint.isShowing());
        f.txt_month_fees_value.setText("1200");
        f.pay_fees.doClick();

        // 1350 - 1200 = 150 goes to month_fees_due, and only April is marked paid.
        assertMessage("Fees of april is successfully paid with month fees due: 150");
        assertEquals(1, fee("april", id));
        assertEquals(0, fee("march", id));
        assertEquals(150, fee("month_fees_due", id));
        assertEquals(1, count("select count(*) from transaction where std_id=? and revenue=1200 and month=4"
                + " and std_name='Asha' and class_name='Five' and date_of_tran=?", id, today()));
        assertFileWritten(slip.getPath());
    }

    @Test
    public void paysASixMonthBlock() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        // Sets status 1 only on feestype id 4, the setting under which the six-month form is
        // opened.
        execute("update feestype set status=case when id=4 then 1 else 0 end");
        FeesSixMonth f = feesWindow(userWindow(), id, FeesSixMonth.class);
        assertTrue(f.btn_prev_year_fees.isShowing());
        f.cmb_month.setSelectedItem("Oct");
        f.btn_current_year_fees.doClick();
        assertEquals("Total Fees:1350", f.lbl_monthly_fees.getText());
        assertTrue(f.btnPrint.isShowing());
        f.txt_month_fees_value.setText("1000");
        f.pay_fees.doClick();

        // One payment of 1000 against 1350 marks Oct to March paid and leaves 350 due; the
        // transaction is stored under month 10.
        assertMessage("Fees of 6 month is successfully paid with month fees due: 350");
        assertEquals(6, count("select oct+nov+dec+jan+feb+march from fees where fees_id=?", id));
        assertEquals(0, count("select april+may+june+july+aug+sep from fees where fees_id=?", id));
        assertEquals(350, fee("month_fees_due", id));
        assertEquals(1000, count("select revenue from transaction where std_id=? and month=10", id));
        assertFileWritten("resources/FeesSlip/" + id + "_Oct_feesSlip.PNG");

        // Paying the same block again is refused and adds no second transaction.
        f.pay_fees.doClick();
        assertMessage("Fees of oct is already paid");
        assertEquals(1, count("select count(*) from transaction"));
    }

    @Test
    public void paysMonthFeesDues() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        execute("update fees set month_fees_due=300 where fees_id=?", id);
        Fees f = feesWindow(userWindow(), id, Fees.class);
        f.btn_month_fees.doClick();
        MonthFeesDue m = owner("Month Fees Due Payment", "Pay Fees", MonthFeesDue.class);
        assertEquals("Month Fees Due: 300", m.lbl_month_fees_due.getText());

        // 400 is more than the 300 owed and -100 is negative, so both are refused and the due
        // stays 300; paying 100 then leaves 200.
        m.txt_month_fees_due.setText("400");
        m.btn_month_fees_due.doClick();
        assertMessage("Less Fees is required to Total Monthly fees Due");
        m.txt_month_fees_due.setText("-100");
        m.btn_month_fees_due.doClick();
        assertMessage("Please enter correct fees.");
        assertEquals(300, fee("month_fees_due", id));
        m.txt_month_fees_due.setText("100");
        m.btn_month_fees_due.doClick();
        assertMessage("Fees 100 Successfully Paid");
        assertEquals(200, fee("month_fees_due", id));
        // Dues payments are recorded with month 0.
        assertEquals(1, count("select count(*) from transaction where std_id=? and revenue=100 and month=0", id));
    }

    @Test
    public void paysPrevYearFeesCarriedBySingleUpgrade() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        execute("update fees set fees_due=50, month_fees_due=250, prev_year_fees=100 where fees_id=?", id);
        // The single upgrade adds fees_due 50 and month_fees_due 250 to the previous-year amount
        // of 100, giving 400, and zeroes both dues.
        new SingleOldStdUpgrade(id).btn_upgrade.doClick();
        assertEquals(400, fee("prev_year_fees", id));
        assertEquals(0, fee("fees_due + month_fees_due", id));

        Fees f = feesWindow(userWindow(), id, Fees.class);
        f.btn_prev_year_fees.doClick();
        PrevYearFees p = owner("Prev Year Fees Payment", "Pay Fees", PrevYearFees.class);
        assertEquals("Prev Year Fees: 400", p.lbl_prev_year_fees.getText());
        p.txt_prev_year_fees.setText("500");
        p.btn_prev_year_fees.doClick();
        assertMessage("Less Fees is required to pay prev year fees");
        p.txt_prev_year_fees.setText("-100");
        p.btn_prev_year_fees.doClick();
        assertMessage("Please enter correct fees.");
        assertEquals(400, fee("prev_year_fees", id));
        p.txt_prev_year_fees.setText("400");
        p.btn_prev_year_fees.doClick();
        assertMessage("Fees 400 Successfully Paid");
        assertEquals(0, fee("prev_year_fees", id));
        assertEquals(1, count("select count(*) from transaction where std_id=? and revenue=400 and month=0", id));
        // With nothing left to pay, a further click reports no dues.
        p.btn_prev_year_fees.doClick();
        assertMessage("No Prev Year Fees Dues");
    }

    @Test
    public void studentWithoutTransportRowPaysAMonth() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        // With the transport row removed, the recomputed yearly due is twelve months of 1300 plus
        // 300, yet paying 1200 for April still leaves 150 due.
        execute("delete from transport where std_id=?", id);
        new FeesUpdate(id, 0);
        assertEquals(12 * 1300 + 300, fee("fees_due", id));

        pay(userWindow(), id, 3, "1200");
        assertMessage("Fees of april is successfully paid with month fees due: 150");
        assertEquals(150, fee("month_fees_due", id));
        assertEquals(1200, count("select revenue from transaction where std_id=? and month=4", id));
    }

    @Test
    public void studentWithoutTransportRowPaysASixMonthBlock() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        execute("delete from transport where std_id=?", id);
        new FeesUpdateSixMonth(id, 0);
        // The six-month recomputation gives two blocks of 1350 plus 300.
        assertEquals(2 * 1350 + 300, fee("fees_due", id));

        execute("update feestype set status=case when id=4 then 1 else 0 end");
        FeesSixMonth f = feesWindow(userWindow(), id, FeesSixMonth.class);
        f.cmb_month.setSelectedItem("Oct");
        f.btn_current_year_fees.doClick();
        f.txt_month_fees_value.setText("1000");
        f.pay_fees.doClick();
        assertMessage("Fees of 6 month is successfully paid with month fees due: 350");
        assertEquals(1000, count("select revenue from transaction where std_id=? and month=10", id));
    }

    @Test
    public void listsTheFeesDuesOfAMonth() throws Exception {
        feesClass();
        int paid = addStudent("Paid", 0);
        int owing = addStudent("Owing", 0);
        int unpaid = addStudent("Unpaid", 0);
        // Paid has Jan paid and no dues, so it is left out; Owing has Jan paid but 150 in month
        // dues and Unpaid has Jan unpaid, so both are listed.
        execute("update fees set jan=1 where fees_id in (?,?)", paid, owing);
        execute("update fees set month_fees_due=150 where fees_id=?", owing);
        InterFace ui = userWindow();
        ui.cmb_fees_detail_month.setSelectedIndex(0);
        ui.btn_fees_detail_search.doClick();

        JTable t = table("Students Not Given Fees");
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            rows.add(t.getValueAt(r, 0) + " " + t.getValueAt(r, 1) + " " + t.getValueAt(r, 2) + " "
                    + t.getValueAt(r, 3) + " " + t.getValueAt(r, 4));
        }
        // Rows are sorted so the check does not depend on the order the window lists them in.
        rows.sort(null);
        assertEquals(Arrays.asList(owing + " Owing Five jan 150", unpaid + " Unpaid Five jan 0"), rows);
    }

    @Test
    public void listsTheTransactionsOfADate() throws Exception {
        // The third transaction carries another date, so only the two of today are listed,
        // followed by a TOTAL row of 1200 + 300 = 1500; column 6 holds the revenue.
        execute("insert into transaction values (1, 1, 'Asha', 'Five', ?, 1200, 4), (2, 2, 'Ravi', 'Five', ?, 300, 0),"
                + " (3, 1, 'Asha', 'Five', '1-1-2014', 999, 1)", today(), today());
        InterFace ui = userWindow();
        ui.btn_trans_date.doClick();

        JTable t = table("Transaction Record");
        assertEquals(3, t.getRowCount());
        assertEquals(1, t.getValueAt(0, 1));
        assertEquals("Ravi", t.getValueAt(1, 3));
        assertEquals(300, t.getValueAt(1, 6));
        assertEquals("TOTAL", t.getValueAt(2, 5));
        assertEquals(1500, t.getValueAt(2, 6));
    }

    @Test
    public void paymentChecksRefuseWrongFineAndAmountAndAPaidMonth() throws Exception {
        feesClass();
        int id = addStudent("Asha", 0);
        InterFace ui = userWindow();
        Fees f = feesWindow(ui, id, Fees.class);
        f.cmb_month.setSelectedIndex(0);
        f.btn_current_year_fees.doClick();
        messages.clear();
        // Empty and non-numeric fines are refused; a fine of 50 makes the payable amount 1350 + 50
        // = 1400, which also fills the amount field.
        f.txt_fine.setText("");
        f.btn_calculate.doClick();
        f.txt_fine.setText("x");
        f.btn_calculate.doClick();
        f.txt_fine.setText("50");
        f.btn_calculate.doClick();
        assertEquals("1400", f.lbl_amount_payable.getText());
        assertEquals("1400", f.txt_month_fees_value.getText());

        // Each pair is an amount and a fine: no amount, no fine, a negative amount, a zero amount,
        // a negative fine, and 1401, one more than the 1400 payable. Each adds one message after
        // the two from the fine checks above.
        String[][] refused = {{"", "50"}, {"1400", ""}, {"-5", "50"}, {"0", "50"}, {"1400", "-1"}, {"1401", "50"}};
        for (String[] amountAndFine : refused) {
            f.txt_month_fees_value.setText(amountAndFine[0]);
            f.txt_fine.setText(amountAndFine[1]);
            f.pay_fees.doClick();
        }
        assertEquals(Arrays.asList("Please enter the fine.", "Fine should be number", "Please enter Total Amount",
                "Please enter the fine.", "Please enter correct fees.", "Please enter correct fees.",
                "Please enter correct fine.", "Less fees required. Please enter correct fees."), messages);
        assertEquals(0, fee("jan", id));
        assertEquals(0, count("select count(*) from transaction"));

        // The fine field still holds 50 from the last pair, so paying exactly 1400 clears the
        // month with no dues and records 1400 as revenue.
        f.txt_month_fees_value.setText("1400");
        f.pay_fees.doClick();
        assertMessage("Fees of jan is successfully paid with month fees due: 0");
        assertEquals(1400, count("select revenue from transaction where std_id=?", id));
        // Index 0 is January again, which is now already paid.
        pay(ui, id, 0, "1350");
        assertMessage("Fees of jan is already paid");
        assertEquals(1, count("select count(*) from transaction"));
    }

    @Test
    public void concessionLowersTheMonthAndItsRevenue() throws Exception {
        feesClass();
        int id = addStudent("Mina", 0);
        // A concession of 150 lowers the month total from 1350 to 1200, and the revenue recorded
        // is 1200.
        execute("update fees set fees_cons=150 where fees_id=?", id);
        InterFace ui = userWindow();
        Fees f = pay(ui, id, 0, "1200");
        assertEquals("Fees Consession:150", f.lbl_fees_cons.getText());
        assertEquals("Total Fees:1200", f.lbl_monthly_fees.getText());
        assertEquals(1200, count("select revenue from transaction where month=1"));

        // A concession of 1350 brings the total to 0, and paying 0 is then accepted.
        execute("update fees set fees_cons=1350 where fees_id=?", id);
        pay(ui, id, 1, "0");
        assertMessage("Fees of feb is successfully paid with month fees due: 0");
        // With a concession of -10, paying 1360 for March is refused and March stays unpaid.
        execute("update fees set fees_cons=-10 where fees_id=?", id);
        pay(ui, id, 2, "1360");
        assertMessage("Please enter correct fees.");
        assertEquals(0, fee("march", id));
    }

    @Test
    public void duesCarryIntoTheNextPaymentsAndTheNextYear() throws Exception {
        int classId = feesClass();
        int id = addStudent("Asha", 0);
        InterFace ui = userWindow();
        // January at 1200 leaves 150 due and February at 1250 adds 100 more, so month dues reach
        // 250 and revenue 2450.
        pay(ui, id, 0, "1200");
        pay(ui, id, 1, "1250");
        assertEquals(250, fee("month_fees_due", id));
        assertEquals(2450, count("select sum(revenue) from transaction"));

        execute("update fees set fees_due=40 where fees_id=?", id);
        // Upgrading the senior class moves the student to class -1 and carries 250 + 40 = 290 into
        // prev_year_fees, zeroing both dues.
        new UpgradeSeniorClass(classId, -1);
        assertEquals(290, fee("prev_year_fees", id));
        assertEquals(0, fee("fees_due + month_fees_due", id));
        assertEquals(-1, count("select class_id from student where std_id=?", id));
        feesWindow(ui, id, Fees.class).btn_prev_year_fees.doClick();
        PrevYearFees p = owner("Prev Year Fees Payment", "Pay Fees", PrevYearFees.class);
        assertEquals("Prev Year Fees: 290", p.lbl_prev_year_fees.getText());
    }
}
