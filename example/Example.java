/*
 * Builds an older and a newer user and prints their differences three ways: keyed by field, keyed
 * by name, and through the reporter interface on the newer object.
 */
import com.melrirel.jodiff.JoDiff;
import com.melrirel.jodiff.JoDiffReporter;
import com.melrirel.jodiff.annonations.DiffName;
import com.melrirel.jodiff.annonations.DiffTransient;

public class Example {

    static class User implements JoDiffReporter<User> {
        @DiffName("e-mail")
        String email;
        Integer age;
        /**
         * Read from the clock at construction, so it differs between instances; the annotation
         * keeps it out of every result.
         */
        @DiffTransient
        long loadedAt = System.nanoTime();

        User(String email, Integer age) {
            this.email = email;
            this.age = age;
        }
    }

    public static void main(String[] args) throws Exception {
        User before = new User("ann@example.com", 30);
        User after = new User("ann@example.org", 31);
        System.out.println("compare:     " + JoDiff.compare(before, after));
        System.out.println("pureCompare: " + JoDiff.pureCompare(before, after));
        System.out.println("reportDiff:  " + after.reportDiff(before));
    }
}
