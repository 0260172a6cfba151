package app.classification

import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.LeagueRef
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Pure channel matching logic — no DB context, no network calls.
 * Takes network names, channel list, and teams — returns the matched channels with their reasons.
 */
internal object ChannelMatcher {
    val punctuationRegex = Regex("")
    val ordinalSuffixRegex = Regex("")
    // Built on first use from the category and stop word sets declared further down.
    val lazyNoiseWords: Set<String> by lazy { categoryWords + teamStopWords }
    val extraSpaceRegex = Regex("")
    val multiSpaceRegex = Regex("")
    val edgeSpaceRegex = Regex("")

    /** Returns true if `word` appears as a whole word (bounded by start/end or spaces) in `text`. */
    fun containsWord(text: String, word: String): Boolean =
        text == word ||
        text.startsWith("$word ") ||
        text.endsWith(" $word") ||
        text.contains(" $word ")

    // Groups of names that refer to the same network; a network is expanded to its whole group.
    val networkAliases = listOf<Set<String>>(
        setOf("ESPN"),
        setOf("ESPN2"),
        setOf(""),
        setOf("ESPNEWS"),
        setOf("ESPN DEPORTES"),
        setOf(""),
        setOf(""),
        setOf("", "FOX SPORTS 1"),
        setOf("", "FOX SPORTS 2"),
        setOf("FOX DEPORTES"),
        setOf("", ""),
        setOf("", "CBS SPORTS NETWORK", "CBS SPORTS NET", "CBS SPORTSNET"),
        setOf(""),
        setOf("NBC SPORTS", ""),
        setOf("", "USA NETWORK"),
        setOf(""),
        setOf(""),
        setOf("TRUTV"),
        setOf("TELEMUNDO"),
        setOf("UNIVERSO"),
        setOf("BEIN SPORTS", "BEIN", "BEIN SPORTS EN ESPANOL"),
        setOf("", "", ""),
        setOf("", ""),
        setOf("NHL NETWORK", ""),
        setOf("MLB NETWORK", ""),
        setOf("PRIME VIDEO", "AMAZON PRIME VIDEO", "AMAZON PRIME", "AMAZON"),
        setOf("APPLE TV", "APPLE TV PLUS", "MLS SEASON PASS"),
        setOf("ACC NETWORK", ""),
        setOf("SEC NETWORK", "SECN"),
        setOf("", "BTN"),
        setOf("PAC 12 NETWORK", ""),
        setOf("", "", "", "", "", ""),
        setOf("SPORTSNET", "SPORTSNET ONE"),
        setOf("PRIME VIDEO CANADA"),
        setOf("BALLY SPORTS", "BALLY"),
        setOf("MSG", "MSG NETWORK", "MSG SPORTSNET"),
        setOf("YES", "YES NETWORK"),
        setOf("NESN"),
        setOf("ATT SPORTSNET", "AT T SPORTSNET"),
        setOf("MARQUEE", "MARQUEE SPORTS NETWORK"),
    )

    // Streaming services that are never matched against channel names.
    val streamingNetworks = setOf(
        "PEACOCK", "PARAMOUNT", "PARAMOUNT PLUS", "MAX", "", "", "FUBO", "SLING",
    )

    val nationalNetworks = setOf(
        "ESPN", "ESPN2", "", "ESPNEWS", "ESPN DEPORTES", "", "",
        "", "FOX SPORTS 1", "", "FOX SPORTS 2", "FOX DEPORTES", "", "", "",
        "CBS SPORTS NETWORK", "CBS SPORTS NET", "CBS SPORTSNET", "", "NBC SPORTS", "", "USA NETWORK", "",
        "", "TRUTV", "TELEMUNDO", "UNIVERSO", "BEIN SPORTS", "BEIN", "BEIN SPORTS EN ESPANOL", "NFL NETWORK",
        "", "", "", "", "NHL NETWORK", "", "MLB NETWORK", "", "ACC NETWORK", "",
        "SEC NETWORK", "SECN", "", "BTN", "PAC 12 NETWORK", "", "PRIME VIDEO",
        "AMAZON PRIME VIDEO", "AMAZON PRIME", "AMAZON", "APPLE TV", "APPLE TV PLUS", "MLS SEASON PASS",
    )

    // League packages and out-of-market services.
    val premiumPackageTerms = setOf(
        "", "", "MLB EXTRA INNINGS", "NBA LEAGUE PASS",
        "LEAGUE PASS", "NBA TV LEAGUE PASS", "", "", "", "NHL POWER PLAY", "ESPN PLUS",
        "ESPN PLUS HD", "", "NFL SUNDAY TICKET", "NFL REDZONE", "NFL RED ZONE", "MLS SEASON PASS",
        "MLS DIRECT KICK",
    )

    // Generic category words. A channel whose name contains one is skipped by team-name matching,
    // and a network variant is skipped when the channel name has one the variant does not.
    val categoryWords = setOf(
        "NEWS", "DEPORTES", "NOTICIAS", "RADIO", "MOVIES", "KIDS", "MUSIC",
        "WEATHER", "FAMILY", "BUSINESS", "COMEDY", "LIFE", "DRAMA", "REALITY",
        "JUSTICE", "ACTION", "SPORTS",
    )

    // Words avoided when extracting a "short alias" for a team — too generic to use as
    // a standalone channel-matching key.
    val teamStopWords = setOf(
        "", "", "", "", "", "CLUB",
        "THE", "", "CITY", "UNITED", "TOWN", "COUNTY", "ATHLETIC",
        "REAL", "SPORTING",
    )

    // Lower ranks are better.
    val rankComparator: Comparator<MatchRank> =
        compareBy<MatchRank>({ it.kindPriority != 0 }, { -it.score }, { it.tokenCount }, { it.nameLength })

    val leagueNoiseWords = setOf("", "", "", "", "", "")

    fun isPremiumPackage(name: String, aliases: Set<String>): Boolean =
        name in premiumPackageTerms || aliases.any { it in premiumPackageTerms }

    // Normalized league labels plus generic sport words, used to spot sports categories.
    fun sportKeywords(league: LeagueRef?): List<String> {
        if (league == null) return emptyList()
        val keywords = LinkedHashSet<String>()
        keywords.add(normalizeName(league.shortLabel))
        keywords.add(normalizeName(league.displayName))
        when (league.sportPath) {
            "baseball" -> keywords.add("BASEBALL")
            "hockey" -> keywords.add("HOCKEY")
            "soccer" -> {
                keywords.add("SOCCER")
                keywords.add("FOOTBALL")
            }
            "football" -> keywords.add("FOOTBALL")
            "basketball" -> keywords.add("BASKETBALL")
        }
        return keywords.filter { !it.isBlank() }
    }

    // Joins the networks and the last segment of each source into a readable list.
    fun buildNetworkLabel(primarySource: String?, secondarySource: String?, networks: List<String>): String {
        val labels = LinkedHashSet<String>()
        networks.map { it.trim() }.filter { !it.isBlank() }.forEach { labels.add(it) }
        for (source in listOf(secondarySource, primarySource)) {
            val label = source?.split(*charArrayOf())?.lastOrNull { !it.isBlank() }?.trim()
            if (label != null && !label.isBlank()) {
                labels.add(label)
            }
        }
        val labelList = labels.toList()
        return when (labelList.size) {
            0 -> ""
            1 -> labelList[0]
            else -> labelList.dropLast(1).joinToString(", ") + "" + labelList.last()
        }
    }

    fun normalizeName(raw: String): String {
        if (raw.isBlank()) return ""
        val decomposed = Normalizer.normalize(raw, Normalizer.Form.NFD)
        val withoutMarks = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(decomposed).replaceAll("")
        val upper = withoutMarks.uppercase(Locale.ROOT)
        val spaced = punctuationRegex.replace(upper, " ")
        val suffixStripped = ordinalSuffixRegex.replace(spaced) { it.groupValues[1] }
        val collapsed = extraSpaceRegex.replace(suffixStripped, " ")
        val edged = edgeSpaceRegex.replace(collapsed, " ")
        return multiSpaceRegex.replace(edged, " ").trim()
    }

    // ── Main Entry Point ──────────────────────────────────────────────────────

    fun matchChannels(
        networks: List<String>,
        channels: List<Channel>,
        homeTeam: String?,
        awayTeam: String?,
        nowPlaying: Map<Long, String>,
        league: LeagueRef?,
        homeShortName: String?,
        awayShortName: String?,
    ): List<Match> {
        if (channels.isEmpty()) return emptyList()

        val bestByChannelId = LinkedHashMap<Long, Pair<Match, MatchRank>>()

        // ── EPG + channel-name cross-reference ───────────────────────────────────
        // Two signals per channel:
        //   Signal A (EPG): both teams in the now-playing / EPG title
        //   Signal B (name): channel name itself contains both team tokens —
        //                    e.g. "Fox Deportes (Washington Commanders vs Indianapolis Colts)"
        // Both are scored at 200.
        for (channel in channels) {
            val epg = nowPlaying[channel.id]
                ?: channel.currentProgram?.title
            val epgMatchesBothTeams = epg != null && matchesBothTeams(epg, homeTeam, awayTeam)
            val nameMatchesBothTeams = matchesBothTeams(channel.name, homeTeam, awayTeam)
            if (!epgMatchesBothTeams && !nameMatchesBothTeams) continue

            val normChan = normalizeName(channel.name)
            val kind = if (epgMatchesBothTeams) MatchKind.EPG_MATCHUP else MatchKind.TEAM_NAME
            val reason = if (epgMatchesBothTeams) "EPG matchup" else "fixture channel"
            keepBestMatch(
                bestByChannelId,
                Match(channel, 200, reason, kind),
                MatchRank(0, 200, normChan.split(*charArrayOf()).size, normChan.length),
            )
        }

        val sportGenericKeywords = sportKeywords(league)
        val hasVenueSuffix = sportGenericKeywords.any { it.uppercase(Locale.ROOT) in leagueNoiseWords }

        // ── Network-name matching ─────────────────────────────────────────────────
        for (network in networks) {
            val normNet = normalizeName(network)
            if (normNet.isBlank() || normNet in streamingNetworks) continue

            // Expand via alias group so every known spelling of the network is tried.
            val aliasSet: Set<String> = networkAliases.firstOrNull { normNet in it } ?: setOf(normNet)
            val netTier = when {
                isPremiumPackage(normNet, aliasSet) -> 6
                normNet in nationalNetworks -> 4
                aliasSet.any { it in nationalNetworks } -> 4
                else -> 3
            }
            val netMatchKind = when (netTier) {
                4 -> MatchKind.NATIONAL_NETWORK
                6 -> MatchKind.GENERIC_LEAGUE
                else -> MatchKind.REGIONAL_NETWORK
            }

            for (channel in channels) {
                val normChan = normalizeName(channel.name)
                if (normChan.isBlank()) continue

                val channelTokens = normChan.split(*charArrayOf())
                var bestScore = 0
                for (variant in aliasSet) {
                    if (variant.isBlank()) continue
                    val variantTokens = variant.split(*charArrayOf())
                    if (channelTokens.any { it !in variantTokens && it in categoryWords }) continue

                    var extraTokens = channelTokens.size - variantTokens.size
                    if (extraTokens < 0) {
                        extraTokens = 0
                    }
                    val score = when {
                        normChan == variant -> 100
                        // A four-letter K/W token is a US station call sign.
                        normChan.startsWith("$variant ") && channelTokens.any { token ->
                            token.length == 4 && (token[0] == 'K' || token[0] == 'W') && token.all { it.isLetter() }
                        } -> 68
                        normChan.startsWith("$variant ") -> 80 - extraTokens * 12
                        containsWord(normChan, variant) -> 55 - extraTokens * 12
                        else -> 0
                    }
                    if (score > bestScore) {
                        bestScore = score
                    }
                }

                if (bestScore >= 60) {
                    var tier = netTier
                    if (hasVenueSuffix) {
                        val match = ordinalSuffixRegex.find(channel.name.uppercase(Locale.ROOT))
                        if (match != null) {
                            val captured = match.groupValues[1]
                            if (captured !in lazyNoiseWords && captured !in setOf("", "", "", "")) {
                                tier = 6
                            }
                        }
                    }
                    keepBestMatch(
                        bestByChannelId,
                        Match(channel, bestScore, network.trim(), netMatchKind),
                        MatchRank(tier, bestScore, normChan.split(*charArrayOf()).size, normChan.length),
                    )
                }
            }
        }

        // ── Cross-provider team-name search ──────────────────────────────────────
        // Searches all channels for team full names, extracted team tokens and short names.
        // Scores 150, plus 10 when the channel's name/category/group mentions the sport or league.
        val categoryKeywords = sportKeywords(league)
        val teamAliases = listOf(
            Pair(homeTeam, homeShortName),
            Pair(awayTeam, awayShortName),
        )
        for (channel in channels) {
            val chanName = normalizeName(channel.name)
            if (chanName.isBlank() || isPremiumPackage(chanName, setOf(chanName))) continue

            val channelTokens = chanName.split(*charArrayOf())
            if (channelTokens.any { it in categoryWords }) continue

            val catGroup = normalizeName(
                listOfNotNull(channel.name, channel.categoryName, channel.groupTitle).joinToString(" ")
            )
            val containsSportsKeyword = categoryKeywords.any { kw -> containsWord(catGroup, kw) }
            val categoryBoost = if (containsSportsKeyword) 10 else 0
            val tokenCount = channelTokens.size

            for ((teamName, shortName) in teamAliases) {
                val full = normalizeName(teamName ?: "")
                val teamToken = extractTeamName(teamName)
                val normShort = normalizeName(shortName ?: "")

                // Full team name in channel name
                if (!full.isBlank() && containsWord(chanName, full)) {
                    val s = categoryBoost + 150
                    keepBestMatch(
                        bestByChannelId,
                        Match(channel, s, (teamName ?: "").trim(), MatchKind.TEAM_NAME),
                        MatchRank(1, s, tokenCount, chanName.length),
                    )
                    continue
                }

                // Extracted team token as whole word
                if (teamToken != null && teamToken.length >= 4 && containsWord(chanName, teamToken)) {
                    val s = categoryBoost + 150
                    keepBestMatch(
                        bestByChannelId,
                        Match(channel, s, teamToken, MatchKind.TEAM_NAME),
                        MatchRank(2, s, tokenCount, chanName.length),
                    )
                    continue
                }

                // Short name, only on channels in a sports category
                if (normShort.length >= 2 && containsSportsKeyword && containsWord(chanName, normShort)) {
                    val s = categoryBoost + 150
                    keepBestMatch(
                        bestByChannelId,
                        Match(channel, s, normShort, MatchKind.TEAM_NAME),
                        MatchRank(5, s, tokenCount, chanName.length),
                    )
                }
            }
        }

        return bestByChannelId.values
            .sortedWith(compareBy(rankComparator) { it.second })
            .map { it.first }
    }

    fun keepBestMatch(
        bestByChannelId: LinkedHashMap<Long, Pair<Match, MatchRank>>,
        match: Match,
        rank: MatchRank,
    ) {
        val channel = match.channel
        val existing = bestByChannelId[channel.id]
        if (existing != null && rankComparator.compare(rank, existing.second) >= 0) return
        bestByChannelId[channel.id] = Pair(match, rank)
    }

    // ── Search terms ──────────────────────────────────────────────────────────
    // Team tokens of at least three letters, followed by network aliases and their leading words.
    fun searchTokens(teamNames: ArrayList<String>, networks: List<String>): List<String> {
        val tokens = LinkedHashSet<String>()
        for (teamName in teamNames) {
            for (token in tokenize(teamName)) {
                if (token.length >= 3) {
                    tokens.add(token)
                }
            }
        }
        val networkTerms = LinkedHashSet<String>()
        for (network in networks) {
            val normNet = normalizeName(network)
            if (normNet.isBlank() || normNet in streamingNetworks) continue
            val aliasSet: Set<String> = networkAliases.firstOrNull { normNet in it } ?: setOf(normNet)
            for (alias in aliasSet) {
                alias.split(*charArrayOf()).firstOrNull()
                    ?.takeIf { it.length >= 2 }
                    ?.let { networkTerms.add(it) }
                networkTerms.add(alias)
            }
        }
        tokens.addAll(networkTerms.toList())
        return tokens.toList()
    }

    /** [searchTokens] of the names that are known (a game's team names and abbreviations) and [networks]. */
    fun collectSearchTokens(teamNames: List<String?>, networks: List<String>): List<String> =
        searchTokens(ArrayList(teamNames.filterNotNull()), networks)

    /** [buildNetworkLabel] under the name the sports detail calls it by. */
    fun joinNetworks(primarySource: String?, secondarySource: String?, networks: List<String>): String =
        buildNetworkLabel(primarySource, secondarySource, networks)

    /** [matchChannels] with the sports detail's names; channels without a known now-playing title are matched by name alone. */
    @JvmName("matchChannelsWithTitles")
    fun matchChannels(
        networks: List<String>,
        candidates: List<Channel>,
        homeName: String?,
        awayName: String?,
        epgTitlesById: Map<Long, String?>,
        league: LeagueRef?,
        homeAbbr: String?,
        awayAbbr: String?,
    ): List<Match> = matchChannels(
        networks, candidates, homeName, awayName,
        epgTitlesById.mapNotNull { (id, title) -> title?.let { id to it } }.toMap(),
        league, homeAbbr, awayAbbr,
    )

    fun tokenize(teamName: String): ArrayList<String> =
        normalizeName(teamName).split(*charArrayOf())
            .filterTo(ArrayList()) { it.length >= 3 && it !in teamStopWords }

    // Last meaningful token of the name, else its longest token.
    fun extractTeamName(name: String?): String? {
        if (name == null || name.isBlank()) return null
        return tokenize(name).lastOrNull()
            ?: normalizeName(name).split(*charArrayOf()).maxByOrNull { it.length }
    }

    fun matchesBothTeams(text: String, homeTeam: String?, awayTeam: String?): Boolean {
        val home = extractTeamName(homeTeam) ?: return false
        val away = extractTeamName(awayTeam)
        if (away == null || home == away) return false
        val normText = normalizeName(text)
        return !normText.isBlank() && containsWord(normText, home) && containsWord(normText, away)
    }
}
