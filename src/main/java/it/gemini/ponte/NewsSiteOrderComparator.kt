package it.gemini.ponte

// Siti ufficiali prima degli altri, per i risultati di Bing News.
internal class NewsSiteOrderComparator : Comparator<NewsPhotoFinder.NewsItem> {
        /**
         * Same rule: official sites first, with the original order kept by a stable sort.
         */
        override fun compare(a: NewsPhotoFinder.NewsItem, b: NewsPhotoFinder.NewsItem) =
            compareValues(
                !NewsPhotoFinder.instance.isNewsSource(a.link),
                !NewsPhotoFinder.instance.isNewsSource(b.link)
            )
    }
