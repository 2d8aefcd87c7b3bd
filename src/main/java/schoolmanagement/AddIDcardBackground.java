package schoolmanagement;

import java.io.IOException;

/**
 * Lets the user choose the ID card background, written as resources/images/idcardback.jpg.
 */
public class AddIDcardBackground {

    AddIDcardBackground() throws IOException {
        AddStudentPicture.chooseImage("ID Card Background", "resources/images/idcardback.jpg");
    }
}
