package data;

public class FileEntry {
    public String fileName;
    public String updatedTime;
}
