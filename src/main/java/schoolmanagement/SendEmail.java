/*
 * Builds a JavaMail session from the system properties with authentication switched on, then sends
 * a plain-text message and reports the outcome in a dialog.
 */
package schoolmanagement;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

/**
 * Sends one email, authenticated as the sender. The mail server is the one JavaMail's own
 * settings mail.smtp.host and mail.smtp.port name, given as Java system properties.
 */
public class SendEmail {

    SendEmail(final String sender, final String password, String receiver, String text, String subject) {
        Properties props = new Properties();
        // Copying the system properties is what brings in the server host and port; mail.smtp.auth
        // is then set on top of them.
        props.putAll(System.getProperties());
        props.put("mail.smtp.auth", "true");
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // The session calls this when the server asks for credentials, answering with the
                // sender address and its password.
                return new PasswordAuthentication(sender, password);
            }
        });
        try {
            Message message = new MimeMessage(session);
            message.setFrom(new InternetAddress(sender));
            // InternetAddress.parse accepts a comma-separated list, so receiver may name several
            // recipients.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(receiver));
            message.setSubject(subject);
            message.setText(text);
            Transport.send(message);
            JOptionPane.showMessageDialog(null, "Email Sent Successfully");
        } catch (MessagingException ex) {
            // Any MessagingException, whether from a bad address or a failed send, ends here with
            // its text shown.
            JOptionPane.showMessageDialog(null, "Email could not be sent: " + ex.getMessage());
        }
    }
}
