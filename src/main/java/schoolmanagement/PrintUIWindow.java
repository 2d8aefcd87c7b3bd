/*
 * Creating the object runs the whole print: the dialog first, then the job, which calls print back
 * for each page index.
 */
package schoolmanagement;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints the contents of a window, scaled to fit one page, on the printer chosen in the print
 * dialog.
 */
public class PrintUIWindow implements Printable {

    javax.swing.JFrame frame;

    PrintUIWindow(javax.swing.JFrame frame) {
        this.frame = frame;
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                System.err.format("Cannot print %s%n", e.getMessage());
            }
        }
    }

    @Override
    public int print(Graphics g, PageFormat pf, int page) {
        // Only page 0 exists, so the job stops after one page.
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        // The smaller of the two ratios is used so both width and height fit. Example: an
        // imageable width of 468 points for a frame 936 pixels wide gives 0.5; the cap of 1 keeps
        // a small window from being enlarged.
        double scale = Math.min(1, Math.min(pf.getImageableWidth() / frame.getWidth(), pf.getImageableHeight() / frame.getHeight()));
        g2d.scale(scale, scale);
        frame.printAll(g2d);
        return PAGE_EXISTS;
    }
}
