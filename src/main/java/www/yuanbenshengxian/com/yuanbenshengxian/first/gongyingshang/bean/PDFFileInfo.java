/*
 * Mutable record for one file entry: name, size, time text, path and a select flag, each with a
 * plain getter and setter that do no checks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

public class PDFFileInfo {
    private String fileName;
    /**
     * A long, so sizes above the int range fit; the code fixes no unit.
     */
    private long fileSize;
    private String time;
    /**
     * Starts false; changing it affects only this object and notifies nothing else.
     */
    private boolean select;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
