/*
 * Container for a New and a Share, both null until their setters run; toString relies on each
 * nested object's own toString and prints null for either one that was never set.
 */
package meeting.dajing.com.bean;

public class Data {
    private New news;
    private Share share;

    public Data() {
    }


    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public New getNews() {

        return news;
    }

    public void setNews(New news) {
        this.news = news;
    }

    @Override
    public String toString() {
        return "Data{" +
                "news=" + news +
                ", share=" + share +
                '}';
    }
}
