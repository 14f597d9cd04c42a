package cameraS.ads.util;

import java.util.Scanner;

public class Referrer {
    private String referrer;

    public String getReferrer() {
        return referrer;
    }

    /**
     * Scans every line. The last line starting with "referrer=" wins, with surrounding whitespace
     * trimmed. Example: "referrer= abc " gives "abc". With no such line, getReferrer returns null.
     */
    public Referrer(char[] content) {
        Scanner scanner = new Scanner(new String(content));
        while(scanner.hasNextLine()){
            String line = scanner.nextLine();
            if(line.startsWith("referrer=")){
                this.referrer = line.substring("referrer=".length()).trim();
            }
        }
        scanner.close();
    }
}
