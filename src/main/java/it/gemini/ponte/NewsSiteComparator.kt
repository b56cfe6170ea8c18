package it.gemini.ponte

// Notizie dal sito ufficiale prima di quelle di chi ne parla.
internal class NewsSiteComparator : Comparator<NewsPhotoFinder.NewsItem> {
        /**
         * false sorts before true, so official sites come first and all others compare equal.
         */
        override fun compare(a: NewsPhotoFinder.NewsItem, b: NewsPhotoFinder.NewsItem) =
            compareValues(
                !NewsPhotoFinder.instance.isNewsSource(a.link),
                !NewsPhotoFinder.instance.isNewsSource(b.link)
            )
    }
