package schoolmanagement;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Lets the user choose a student's picture and writes it as resources/images/<std_id>.jpg, where
 * SearchStudent and PrintIdCard read it.
 */
public class AddStudentPicture {

    AddStudentPicture(int std_id) throws IOException {
        chooseImage("Student Picture", "resources/images/" + std_id + ".jpg");
    }

    /**
     * Shows a file chooser and writes the chosen image as JPEG to every target path. Cancel writes
     * nothing; a file that is not an image is refused with a message.
     */
    static void chooseImage(String title, String... targets) throws IOException {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Choose " + title);
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        BufferedImage image = ImageIO.read(chooser.getSelectedFile());
        if (image == null) {
            JOptionPane.showMessageDialog(null, chooser.getSelectedFile().getName() + " is not an image.");
            return;
        }
        // JPEG has no alpha channel, so the image is drawn onto a white RGB canvas first.
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, Color.WHITE, null);
        for (String target : targets) {
            ImageIO.write(rgb, "jpg", new File(target));
            // The readers load these files through ImageIcon, whose images the toolkit keeps by
            // file name: flushing makes the next reader load the new file.
            Toolkit.getDefaultToolkit().getImage(target).flush();
        }
        JOptionPane.showMessageDialog(null, title + " successfully Added");
    }
}
