/*
 * Checks that pictures picked in the program's file chooser are written where the program reads
 * them and then drawn on the ID card, that the fees window prints as a single page matching the
 * window, and that email goes through an SMTP server or is reported when nothing listens. Each
 * picture test logs in, adds a class and a student, sets chosenFile so the base class's dialog
 * watcher approves that file, clicks the program's button, then reads the written file or the
 * printed card back and samples one pixel. The mail tests steer the program through the
 * mail.smtp.host and mail.smtp.port system properties, which the @After method clears.
 */
package schoolmanagement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The student picture, school banner, principal signature and ID card background, the fees
 * window's Print Slip and the email, on their stand-ins.
 */
public class PicturesPrintEmailTest extends ProgramTest {

    /**
     * Four solid colours far apart, so one sampled pixel tells which picture lies under it; e.g.
     * PHOTO and BACK differ by 30 in red and 230 in green, well past the tolerance of assertColor.
     */
    static final Color PHOTO = new Color(200, 0, 0), BANNER = new Color(0, 0, 200), SIGN = new Color(0, 160, 0), BACK = new Color(230, 230, 0);

    /**
     * System properties are shared by every test in the JVM, so without this a later test would
     * still send mail to a port nobody serves; clearing an unset property does nothing.
     */
    @After
    public void forgetMailServer() {
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** A PNG of one colour in target/test-work/test-pictures, to be chosen in the file chooser. */
    static File png(String name, Color color, int width, int height) throws Exception {
        // ARGB image filled edge to edge, so every pixel is the opaque colour.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        // Relative to the working directory, so the file lands in the test work folder beside
        // resources/, apart from the program's own folders.
        File f = new File("test-pictures/" + name + ".png");
        f.getParentFile().mkdirs();
        ImageIO.write(image, "png", f);
        return f;
    }

    /**
     * Passes when red, green and blue each differ from the expected colour by at most 19, which
     * absorbs the small shifts a re-encoded picture shows; e.g. expected (200,0,0) accepts
     * (212,6,3) but rejects (180,0,0). new Color(int) drops alpha, so transparency plays no part.
     */
    static void assertColor(Color expected, int rgb) {
        Color c = new Color(rgb);
        assertTrue("expected " + expected + " but was " + c, Math.abs(c.getRed() - expected.getRed()) < 20
                && Math.abs(c.getGreen() - expected.getGreen()) < 20 && Math.abs(c.getBlue() - expected.getBlue()) < 20);
    }

    /** Reads the JPEG written for a reader, checks its size and colour. */
    static void assertImage(String path, Color color, int width, int height) throws Exception {
        // ImageIO.read gives null when no reader knows the file's format, so the null check must
        // come before the size checks.
        BufferedImage image = ImageIO.read(new File(path));
        assertNotNull(path + " is no image", image);
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        // Samples the centre only; for 64 by 48 that is pixel (32,24).
        assertColor(color, image.getRGB(width / 2, height / 2));
    }

    /** Documents → Print ID Card through the user window; returns the card read back. */
    static BufferedImage idCard(InterFace main, int id) throws Exception {
        // doClick runs the action listeners before it returns, so the card file is complete by the
        // time it is read back.
        main.txt_print_doc_idcard.setText(String.valueOf(id));
        main.btn_print_doc_idcard.doClick();
        return ImageIO.read(new File("resources/IdentityCard/" + id + "_idcard.PNG"));
    }

    // Also the search window's "Click to show Picture" and the ID card with the photo.
    @Test
    public void studentPictureIsAddedShownAndDrawnOnTheIdCard() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        // Student ids restart at 1 with each fresh database while files under resources/images
        // stay, so an earlier test's photo is removed before this one relies on its absence.
        new File("resources/images/" + id + ".jpg").delete();
        idCard(main, id); // a card printed before the picture exists

        main.txt_std_id_detail.setText(String.valueOf(id));
        main.btn_search_std.doClick();
        // The title holds two spaces; frame() compares titles exactly.
        JFrame detail = frame("Student  Detail");
        // Set before the click, since the watcher reads chosenFile only when it first sees the
        // chooser.
        chosenFile = png("photo", PHOTO, 64, 48);
        button(detail, "Click to add Picture").doClick();
        // The PNG must come back as the student's id.jpg at its own 64 by 48 size.
        assertImage("resources/images/" + id + ".jpg", PHOTO, 64, 48);
        assertMessage("Student Picture successfully Added");

        button(detail, "Click to show Picture").doClick();
        // The picture window's first JLabel holds the icon; the cast to BufferedImage below
        // requires the icon to wrap one.
        ImageIcon shown = (ImageIcon) find(frame("Student  picture"), JLabel.class).getIcon();
        assertEquals(64, shown.getIconWidth());
        assertColor(PHOTO, ((BufferedImage) shown.getImage()).getRGB(32, 24));

        // (60,175) lies where the card draws the student's photo.
        assertColor(PHOTO, idCard(main, id).getRGB(60, 175));
    }

    @Test
    public void cancelledOrWrongChoiceWritesNothing() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        File photo = new File("resources/images/" + id + ".jpg");
        photo.delete();
        // Kept to prove below that a refused choice leaves banner1.jpg byte for byte as it was.
        byte[] banner = Files.readAllBytes(new File("resources/images/banner1.jpg").toPath());
        // Cleared so messages.toString() below holds only what these calls produce.
        messages.clear();

        // A null choice makes the watcher cancel whatever chooser the next two calls show; neither
        // may write a file or show a message.
        chosenFile = null;
        new AddStudentPicture(id);
        main.btn_sch_banner.doClick();
        assertFalse(photo.exists());
        assertEquals("[]", messages.toString());

        // A file with text content and a .txt name; the program must name it in its refusal and
        // keep the current banner.
        File text = new File("test-pictures/notes.txt");
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "no picture".getBytes());
        chosenFile = text;
        main.btn_sch_banner.doClick();
        assertEquals("[notes.txt is not an image.]", messages.toString());
        assertArrayEquals(banner, Files.readAllBytes(new File("resources/images/banner1.jpg").toPath()));
    }

    @Test
    public void schoolBannerIsWrittenForItsReaders() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        chosenFile = png("banner", BANNER, 350, 80);
        main.btn_sch_banner.doClick();
        assertMessage("School Banner successfully Added");
        // The banner is written twice, as banner1.jpg and banner.jpg, and each must carry the new
        // picture at 350 by 80.
        assertImage("resources/images/banner1.jpg", BANNER, 350, 80);
        assertImage("resources/images/banner.jpg", BANNER, 350, 80);
        // (175,30) lies where the banner is drawn on the card.
        assertColor(BANNER, idCard(main, id).getRGB(175, 30));
    }

    @Test
    public void principalSignatureIsWrittenForTheIdCard() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        chosenFile = png("sign", SIGN, 70, 20);
        main.btn_sign.doClick();
        assertMessage("Principal Signature successfully Added");
        assertImage("resources/images/sign.jpg", SIGN, 70, 20);
        // (315,220) lies where the signature is drawn on the card.
        assertColor(SIGN, idCard(main, id).getRGB(315, 220));
    }

    @Test
    public void idCardBackgroundIsWrittenForTheIdCard() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        chosenFile = png("back", BACK, 350, 250);
        main.btn_idcard_back.doClick();
        assertMessage("ID Card Background successfully Added");
        assertImage("resources/images/idcardback.jpg", BACK, 350, 250);
        // (115,195) lies where the background shows on the card.
        assertColor(BACK, idCard(main, id).getRGB(115, 195));
    }

    @Test
    public void printSlipPrintsTheFeesWindowAsOnePage() throws Exception {
        InterFace main = userWindow();
        addClass("Fifth");
        int id = addStudent("Asha", 0);
        main.txt_std_id.setText(String.valueOf(id));
        main.fees_search_std.doClick();
        // The cast holds only while the Fees object is the first listener registered on its Pay
        // Fees button; it gives the test the window's fields.
        Fees fees = (Fees) button(frame("Fees Payment"), "Pay Fees").getActionListeners()[0];
        fees.btn_current_year_fees.doClick();
        // The panel must be showing so it has a laid-out size to print and to compare.
        assertTrue(fees.total_fees.isShowing());

        // The print dialog: with no printer the JDK says so in a message (closed by the watcher);
        // where a printer is set up, its print dialog is cancelled here.
        Thread canceller = new Thread(PicturesPrintEmailTest::cancelPrintDialogs);
        // Daemon, so a missed interrupt cannot keep the JVM alive after the tests.
        canceller.setDaemon(true);
        canceller.start();
        messages.clear();
        // The click runs on the event thread and any print dialog runs a modal loop there; the
        // canceller thread closes it from outside.
        fees.btnPrint.doClick();
        // Either outcome passes: nothing when a dialog was closed, or exactly the JDK's one
        // message when no printer is installed.
        assertTrue(messages.toString(), messages.isEmpty() || messages.equals(List.of("No print service found.")));
        // Built directly so print() can be called with an image's graphics instead of a printer.
        PrintUIWindow printer = new PrintUIWindow(fees.total_fees);
        canceller.interrupt();

        // A default PageFormat is US Letter, 612 by 792 points, with one-inch margins, so the
        // imageable area starts at (72,72).
        PageFormat pf = new PageFormat();
        // One pixel per point, so an unscaled drawing lands pixel for pixel.
        BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        // White first, so unpainted page area can be told from drawn area at the last assert.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        // Page 0 exists and page 1 does not: the window prints on exactly one page.
        assertEquals(Printable.PAGE_EXISTS, printer.print(g, pf, 0));
        assertEquals(Printable.NO_SUCH_PAGE, printer.print(g, pf, 1));

        int w = fees.total_fees.getWidth(), h = fees.total_fees.getHeight();
        BufferedImage window = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // printAll paints the panel and its children into a reference image of the panel's own
        // size.
        fees.total_fees.printAll(window.createGraphics());
        int x0 = (int) pf.getImageableX(), y0 = (int) pf.getImageableY();
        // Every 7th pixel in each direction keeps the loops short; for a width of 400, x runs 0,
        // 7, ..., 399.
        for (int y = 0; y < h; y += 7) {
            for (int x = 0; x < w; x += 7) {
                // Equal pixels at the imageable offset require print to move the drawing to
                // (x0,y0) without scaling it.
                assertEquals("pixel " + x + "," + y, window.getRGB(x, y), page.getRGB(x0 + x, y0 + y));
            }
        }
        // 5 pixels past the panel's right edge the page must still be white, so nothing wider than
        // the panel was drawn.
        assertEquals(Color.WHITE.getRGB(), page.getRGB(x0 + w + 5, y0 + 5));
    }

    /**
     * Polls all windows every 50 ms and sends a close event to each showing JDK print dialog,
     * found by class name; the event is dispatched on the event thread, where the dialog lives,
     * and a dialog still open on the next pass gets another one.
     */
    static void cancelPrintDialogs() {
        while (!Thread.currentThread().isInterrupted()) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w.getClass().getName().equals("sun.print.ServiceDialog")) {
                    SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void emailIsSentThroughTheMailServer() throws Exception {
        // A dynamic port lets the server start even where the fixed test port is taken; the port
        // actually used is read back below.
        GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        server.start();
        try {
            // The account matching the sender and password typed into the form below.
            server.setUser("office@school.example", "secret");
            // The test depends on the program's mail session taking host and port from these
            // system properties.
            System.setProperty("mail.smtp.host", "localhost");
            System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
            InterFace main = userWindow();
            main.txt_send_email.setText("office@school.example");
            main.txt_send_email_password.setText("secret");
            main.txt_recieve_email.setText("parent@home.example");
            main.txt_subject_email.setText("Fees");
            main.txt_area_email.setText("The fees of April are due.");
            main.btn_send_email.doClick();
            // Exactly one dialog appeared, and it is the success message.
            assertEquals("[Email Sent Successfully]", messages.toString());

            MimeMessage[] received = server.getReceivedMessages();
            // One mail arrived, with sender, first recipient, subject and body as typed.
            assertEquals(1, received.length);
            assertEquals(new InternetAddress("office@school.example"), received[0].getFrom()[0]);
            assertEquals(new InternetAddress("parent@home.example"), received[0].getAllRecipients()[0]);
            assertEquals("Fees", received[0].getSubject());
            // trim drops the line ending the transfer may add to the body.
            assertEquals("The fees of April are due.", GreenMailUtil.getBody(received[0]).trim());
        } finally {
            // Stopped in finally so a failed assert still frees the port and the server's threads.
            server.stop();
        }
    }

    @Test
    public void emailWithNoServerListeningIsReported() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port; closing the socket at once leaves
        // nothing listening there, so the program's connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", String.valueOf(port));
        InterFace main = userWindow();
        main.txt_send_email.setText("office@school.example");
        main.txt_recieve_email.setText("parent@home.example");
        main.btn_send_email.doClick();
        // The failure text and the port number must each appear in some recorded message, the port
        // showing the error names where the connection went.
        assertMessage("Email could not be sent");
        assertMessage(String.valueOf(port));
    }
}
