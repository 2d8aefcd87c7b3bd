package schoolmanagement;

import java.io.IOException;

/**
 * Lets the user choose the principal's signature, written as resources/images/sign.jpg for the ID card.
 */
public class AddPrincipalSign {

    AddPrincipalSign() throws IOException {
        AddStudentPicture.chooseImage("Principal Signature", "resources/images/sign.jpg");
    }
}
